package com.syralor.autocalc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Screen showing a title and a button that opens this app's store listing.
 */
public class settings extends autocalc {
	
	private TextView S_settings;
	
	 // Called when the activity is first created. 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingslayout);
		
		S_settings = (TextView)findViewById(R.id.S_settings);
		
		// Helvetica.ttf must be present in the assets folder; creating the typeface fails at
		// start-up otherwise.
		Typeface tf1 = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
        // change title fonts
        S_settings.setTypeface(tf1);
        
        ImageButton marketgo = (ImageButton)findViewById(R.id.imageButton1);
        marketgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The market: scheme needs an installed app that handles it. If none does,
            	// startActivity throws ActivityNotFoundException, and the user is told.
            	Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.syralor.autocalc"));
            	try {
            	startActivity(goToMarket);
            	} catch (ActivityNotFoundException e) {
            		Toast.makeText(settings.this, "No app store is installed to open this app's listing.", Toast.LENGTH_SHORT).show();
            	}
            }
            });
        
        

        
		// Create the AdView, add it to the layout and load a request.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// The banner is added at run time, so this layout must also contain a LinearLayout with id
		// linearLayout2.
		LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout2);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_all, menu);
        
        return true;
    }
    
    /* Handles item selections */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	 // The extras this activity was started with are forwarded unchanged; this screen adds
    	 // none of its own.
    	 Bundle bundle1 = this.getIntent().getExtras();
        switch (item.getItemId()) {
        case R.id.home: //switch to the home page and remember what the values were
        	Intent activity_open_a = new Intent(this, autocalc.class);
            activity_open_a.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_a);
            break;


        case R.id.amortize: //switch to the amortization page and remember what the values were
        	Intent activity_open_b = new Intent(this, amortize.class);
            activity_open_b.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_b);
            break;

        case R.id.gascosts: //switch to the gas costs page and remember what the values were
            Intent activity_open_c = new Intent(this, gas_costs.class);
            activity_open_c.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_c);
            break;

        case R.id.affordable: //switch to the affordability page and remember what the values were
            Intent activity_open_f = new Intent(this, affordable.class);
            activity_open_f.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_f);
            break;

        case R.id.payoff: //switch to the payoff page and remember what the values were
            Intent activity_open_d = new Intent(this, payoff.class);
            activity_open_d.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_d);
            break;

        // Choosing this same screen starts a new instance on top of the current one.
        case R.id.settings: //switch to the settings page and remember what the values were
        	Intent activity_open_e = new Intent(this, settings.class);
        	activity_open_e.putExtras(bundle1); //passes the field values forward
        	startActivity(activity_open_e);
        	break;
        }
        // Returns true for every item, so unmatched ids are also reported as handled.
        return true;
    }

    
}
