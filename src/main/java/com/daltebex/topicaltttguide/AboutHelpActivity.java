/*
 * Shows one of four help sections on a shared screen, chosen by the "Help" string extra of the
 * starting intent, and wires the toolbar and the screen's images and texts to click listeners.
 * onCreate inflates the layout, sets up the toolbar, attaches the listeners, toggles which section
 * is visible, and then either hides the banner ad or loads one depending on the "Paid or not"
 * extra. All of this runs once per creation of the activity, and the section layouts are kept in
 * fields after lookup.
 */
package com.daltebex.topicaltttguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import y1.AppConstants;
import y1.CopyLinkClickListener;
import y1.HelpLinkClickListener;
import y1.NavigationClickListener;

public class AboutHelpActivity extends AppCompatActivity {
	/**
	 * Selector passed to the toolbar's navigation listener, while the views below pass 0 to 3 to
	 * their own listeners.
	 */
	public static final int NONE = 0;
	/**
	 * Section containers looked up in onCreate; when the "Help" extra matches a known key, exactly
	 * one of them is left visible.
	 */
	public LinearLayout general_info, strd_info, howtouse, contactme;
	public double ratio = 0;
	public String title = "", subtitle = "";
	public final Intent email_intent = new Intent(), share_intent = new Intent(), page_intent = new Intent(), store_intent = new Intent();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_help);
		
		final Toolbar toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(toolbar);
		
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// The listener receives this activity plus an integer selector, the same pattern used for
		// every listener below.
		toolbar.setNavigationOnClickListener(new NavigationClickListener(this, NONE));
		
		
		final TextView textview23 = findViewById(R.id.textview23), TextviewEverydoyRanks = findViewById(R.id.textview35);
		final ImageView imageview1 = findViewById(R.id.imageview1), imageview2 = findViewById(R.id.imageview2), FacebookPageImage = findViewById(R.id.facebook_page_image), ShareAppImage = findViewById(R.id.share_app_image), CopyLinkImage = findViewById(R.id.copy_link_image), RateAppImage = findViewById(R.id.rate_app_image), mypic = findViewById(R.id.mypic);
		general_info = findViewById(R.id.general_info);
		strd_info = findViewById(R.id.strd_info);
		howtouse = findViewById(R.id.howtouse);
		contactme = findViewById(R.id.contactme);
		
		// The selector numbers 0 to 3 are reused across different listener classes, so a number
		// only has meaning together with the class it is passed to.
		TextviewEverydoyRanks.setOnClickListener(new HelpLinkClickListener(this, 0));
		imageview1.setOnClickListener(new NavigationClickListener(this, 1));
		imageview2.setOnClickListener(new HelpLinkClickListener(this, 1));
		// Besides the activity, this listener also gets the mypic image view, the only extra view
		// handed to any listener here.
		textview23.setOnClickListener(new CopyLinkClickListener(this, mypic));
		FacebookPageImage.setOnClickListener(new NavigationClickListener(this, 2));
		ShareAppImage.setOnClickListener(new HelpLinkClickListener(this, 2));
		CopyLinkImage.setOnClickListener(new NavigationClickListener(this, 3));
		RateAppImage.setOnClickListener(new HelpLinkClickListener(this, 3));
		
		// The constant comes first in each equals call, so a missing extra (null) gives false
		// instead of throwing. The four checks are independent; if none matches, the title and
		// visibilities stay as the layout declares them.
		if ("General".equals(getIntent().getStringExtra("Help"))) {
			setTitle("General information");
			general_info.setVisibility(View.VISIBLE);
			strd_info.setVisibility(View.GONE);
			howtouse.setVisibility(View.GONE);
			contactme.setVisibility(View.GONE);
		}
		if ("Strd".equals(getIntent().getStringExtra("Help"))) {
			setTitle("Steroids");
			general_info.setVisibility(View.GONE);
			strd_info.setVisibility(View.VISIBLE);
			howtouse.setVisibility(View.GONE);
			contactme.setVisibility(View.GONE);
		}
		if ("How".equals(getIntent().getStringExtra("Help"))) {
			setTitle("How to use");
			general_info.setVisibility(View.GONE);
			strd_info.setVisibility(View.GONE);
			howtouse.setVisibility(View.VISIBLE);
			contactme.setVisibility(View.GONE);
		}
		if ("Contact".equals(getIntent().getStringExtra("Help"))) {
			setTitle("Contact me");
			general_info.setVisibility(View.GONE);
			strd_info.setVisibility(View.GONE);
			howtouse.setVisibility(View.GONE);
			contactme.setVisibility(View.VISIBLE);
		}
		
		//Ads
		MobileAds.initialize(this,AppConstants.APP_ID);
		
		final AdView mAdView = findViewById(R.id.adView);
		// Only the exact value "Paid" hides the banner; a missing or any other value loads an ad,
		// so the unpaid path is the default.
		if ("Paid".equals(getIntent().getStringExtra("Paid or not"))) {
			mAdView.setVisibility(View.GONE);
		}
		else {
			mAdView.loadAd(new AdRequest.Builder().build());
		}
		// Ads
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only delegates to the superclass; this activity handles no results itself.
		super.onActivityResult(requestCode, resultCode, data);
		
	}
}
