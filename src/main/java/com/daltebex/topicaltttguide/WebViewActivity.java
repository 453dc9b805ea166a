/*
 * Shows the web page named by the "my_url" extra in a WebView with JavaScript and pinch zoom, and
 * makes the back button step through the page history first. onCreate stores the WebView in a
 * field so onBackPressed can use it later.
 */
package com.daltebex.topicaltttguide;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import y1.PageLoadWebViewClient;
import y1.ViewClickListener;

public class WebViewActivity extends AppCompatActivity {
	
	public static final int NONE = 0;
	public WebView webview;
	
	@Override
	public void onBackPressed() {
		// After following two links, for example, two back presses return to the first page and a
		// third closes the activity.
		if (webview.canGoBack()) {
			webview.goBack();
		}
		else { 
			// No page to go back to: leave the screen
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		
		webview = findViewById(R.id.web_view);
		final Button copyurl = findViewById(R.id.copy_url);
		
		webview.setWebViewClient(new PageLoadWebViewClient(this));
		
		copyurl.setOnClickListener(new ViewClickListener(this));
		
		
		webview.getSettings().setJavaScriptEnabled(true);
		// Built-in zoom turns on pinch gestures, and turning off the display controls removes the
		// on-screen zoom buttons.
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		webview.loadUrl(getIntent().getStringExtra("my_url"));
	}
	
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
}
