package com.daltebex.topicaltttguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: the list of scientific names, each opening its details, and the four help sections.
 * It passes no "Paid or not" extra: no purchase exists in the app, so ads show.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setSupportActionBar(findViewById(R.id._toolbar));

        ListView names = findViewById(R.id.names);
        names.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, DetailsActivity.class).putExtra("sci_name", (String) parent.getItemAtPosition(position))));

        findViewById(R.id.general).setOnClickListener(v -> openHelp("General"));
        findViewById(R.id.steroids).setOnClickListener(v -> openHelp("Strd"));
        findViewById(R.id.how).setOnClickListener(v -> openHelp("How"));
        findViewById(R.id.contact).setOnClickListener(v -> openHelp("Contact"));
    }

    private void openHelp(String section) {
        startActivity(new Intent(this, AboutHelpActivity.class).putExtra("Help", section));
    }
}
