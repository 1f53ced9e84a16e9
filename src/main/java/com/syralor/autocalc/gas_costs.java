/*
 * Gas-cost screen of the loan calculator: it reads miles per year, miles per gallon and gas price,
 * then shows yearly and monthly fuel cost and two savings estimates. It extends autocalc, so
 * super.onCreate first runs the whole loan-screen setup before setContentView swaps in the gas
 * layout and this class binds its own views and click handler. Its options menu opens the same
 * screens as the parent, but it forwards the extras this screen was started with instead of
 * rebuilding them from loan fields.
 */
package com.syralor.autocalc;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class gas_costs extends autocalc {
private EditText var_milesperyear;
private EditText var_milespergal;
private EditText var_gasprices;
private TextView var_monthlygas;
private TextView var_annualgas;
private TextView var_savings10;
private TextView var_savings10percent;

private TextView S_milesperyear;
private TextView S_milespergal;
private TextView S_gasprices;
private TextView S_monthlygas;
private TextView S_annualgas;
private TextView S_savings10;
private TextView S_savings10percent;

/**
 * Declared again here because the parent's button field is private; this one is bound to the gas
 * layout's button.
 */
private Button buttoncalc;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the parent's setup first, including its layout, ad and loan handler; the next line
        // then replaces the whole content, so every view used below must be looked up after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaslayout);
	
		
		var_milesperyear = (EditText) findViewById (R.id.var_milesperyear);
		S_milesperyear = (TextView) findViewById (R.id.S_milesperyear);
		S_milespergal = (TextView) findViewById (R.id.S_milespergal);
		S_gasprices = (TextView) findViewById (R.id.S_gasprices);
		var_milespergal = (EditText) findViewById (R.id.var_milespergal);
		var_gasprices = (EditText) findViewById (R.id.var_gasprices);
		buttoncalc = (Button) findViewById (R.id.buttoncalc);
		var_monthlygas = (TextView) findViewById (R.id.var_monthlygas);
		var_annualgas = (TextView) findViewById (R.id.var_annualgas);
		var_savings10 = (TextView) findViewById (R.id.var_savings10);
		var_savings10percent = (TextView) findViewById (R.id.var_savings10percent);
		S_monthlygas = (TextView) findViewById (R.id.S_monthlygas);
		S_annualgas = (TextView) findViewById (R.id.S_annualgas);
		S_savings10 = (TextView) findViewById (R.id.S_savings10);
		S_savings10percent = (TextView) findViewById (R.id.S_savings10percent);

		String fonttouse = "Helvetica.ttf";

		Typeface tf1 = Typeface.createFromAsset(getAssets(), fonttouse);
		
		var_milesperyear.setTypeface(tf1);
		var_milesperyear.setText(String.valueOf(10000));  // default miles per year
		var_milesperyear.setSelectAllOnFocus(true);
		S_milesperyear.setTypeface(tf1);
		S_milespergal.setTypeface(tf1);
		S_gasprices.setTypeface(tf1);
		var_milespergal.setTypeface(tf1);
		// With the defaults of 10000 miles, 20 mpg and 4.0 per gallon, a first tap shows $2,000.00
		// a year and $166.67 a month.
		var_milespergal.setText(String.valueOf(20));
		var_milespergal.setSelectAllOnFocus(true);
		var_gasprices.setTypeface(tf1);
		var_gasprices.setText(String.valueOf(4.00));	// default value
		var_gasprices.setSelectAllOnFocus(true);
		buttoncalc.setTypeface(tf1);
		var_monthlygas.setTypeface(tf1);
		var_annualgas.setTypeface(tf1);
		var_savings10.setTypeface(tf1);
		var_savings10percent.setTypeface(tf1);
		S_monthlygas.setTypeface(tf1);
		S_annualgas.setTypeface(tf1);
		S_savings10.setTypeface(tf1);
		S_savings10percent.setTypeface(tf1);
		
		
		//	Create the ad
		  AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		  // The banner goes into the gas layout's own container, since the parent's layout is no
		  // longer shown.
		  LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout2);

		  // Add the adView to it
		  layout.addView(adView);

		  // Initiate a generic request to load it with an ad
		  AdRequest request = new AdRequest();
		  adView.loadAd(request);

		        
        buttoncalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	try {
    // Main button click
            	
            	Double milesperyear, milespergal, gasprices;
            	
        		// An empty field counts as zero, as on the loan screen; a zero mpg makes the
        		// double divisions below give Infinity or NaN instead of throwing, and those
        		// values are formatted as they are.
        		if (var_milesperyear.getText().toString().length()==0) {
        			milesperyear=0.00;
        		}else{
        			milesperyear = Double.parseDouble(var_milesperyear.getText().toString()); }
        		
        		if (var_milespergal.getText().toString().length()==0) {
        			milespergal=0.00;
        		}else{
        			milespergal = Double.parseDouble(var_milespergal.getText().toString()); }
        		
        		if (var_gasprices.getText().toString().length()==0) {
        			gasprices=0.00;
        		}else {
        			gasprices = Double.parseDouble(var_gasprices.getText().toString()); }
        		
        	// Yearly fuel cost is miles divided by mpg, times the price; monthly is a plain
        	// twelfth of it.
        	Double annualgas = (milesperyear/milespergal)*gasprices;
    		Double monthlygas = annualgas/12;
    		
        // Print out gas costs in decimal format
        		NumberFormat formatter = new DecimalFormat("###,##0.00");
        		
				var_annualgas.setText("$" + formatter.format(annualgas));
        		var_monthlygas.setText("$" + formatter.format(monthlygas));
        		
        		// now show savings by option of increasing mpg by 10
        		Double annualgas2 = annualgas - ((milesperyear/(milespergal+10))*gasprices);
        		// Savings here is the drop in yearly cost if the car got 10 more mpg: with the
        		// defaults, 10000/30*4 = 1333.33, so 2000 - 1333.33 = 666.67 is shown.
        		var_savings10.setText("$" + formatter.format(annualgas2));
        		// now show savings by option of reducing miles per year by 10 percent
        		Double annualgasreduction = annualgas - ((milesperyear-(.10*milesperyear))/milespergal * gasprices);
        		// Savings from driving 10 percent fewer miles at the same mpg: 9000/20*4 = 1800,
        		// so 200.00 with the defaults.
        		var_savings10percent.setText("$" + formatter.format(annualgasreduction));
        		
        	    // The keyboard is closed only when every field parsed; after a parse error the
        	    // toast shows and the keyboard stays open.
        	    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE); 
        		imm.hideSoftInputFromWindow(buttoncalc.getApplicationWindowToken(), 0);
            	} catch (NumberFormatException e) {
            		// Text such as a lone "." is no number: say so instead of crashing.
            		Toast.makeText(gas_costs.this, "Please enter a valid number in each field.", Toast.LENGTH_SHORT).show();
            	}
            }
        });

    } // end OnCreate
    
    
   	
   	
    /**
     * Uses the same menu resource as the loan screen, so both offer the same destinations.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_all, menu);
        return true;
   }

   
   /**
    * Unlike the parent, which rebuilds Amount, Months and Interest from its loan fields, this
    * passes on the extras bundle from the Intent that started this screen, unchanged, so loan
    * values reach the next screen only if they came in.
    */
   public boolean onOptionsItemSelected (MenuItem item) {
   	
	// bundle up shared values, for passing between screens in menu
	Bundle bundle1 = getIntent().getExtras();

	
		// Each case starts a new activity on top of this one; the gas item starts another gas
		// screen rather than staying on this one.
		switch (item.getItemId()) {
         case R.id.home:
   			Intent intent_a = new Intent(this, autocalc.class);
   			
   			// pass shared values, shared between all activities
			intent_a.putExtras(bundle1);
			
   			startActivity(intent_a);
            break;
         case R.id.amortize:
   			Intent intent_b = new Intent(this, amortize.class);
  			
   			// pass shared values, shared between all activities
			intent_b.putExtras(bundle1);
                
   			startActivity(intent_b);

            break;
         
         case R.id.gascosts:
   			Intent intent_c = new Intent(this, gas_costs.class);
   			
   			// pass shared values, shared between all activities
			intent_c.putExtras(bundle1);
                
   			startActivity(intent_c);
           break;

         case R.id.affordable:
   			Intent intent_f = new Intent(this, affordable.class);
  			
   			// pass shared values, shared between all activities
			intent_f.putExtras(bundle1);
                
   			startActivity(intent_f);

            break;
         
         case R.id.payoff:
   			Intent intent_d = new Intent(this, payoff.class);
   			
   			// pass shared values, shared between all activities
			intent_d.putExtras(bundle1);
                
   			startActivity(intent_d);

            break;

         case R.id.settings:
   			Intent intent_e = new Intent(this, settings.class);
  			
   			// pass shared values, shared between all activities
			intent_e.putExtras(bundle1);
            							
   			startActivity(intent_e);
            break;
       }
		// True is returned for every item, whether a case matched or not.
		return true;
     }   
    
    
}
