/*
 * A car-affordability screen works out how much a buyer can finance from a monthly payment, an
 * annual interest rate, a term in months and an optional trade-in value. onCreate loads the
 * layout, looks up the views, applies a font from the assets, fills in default inputs, adds a
 * banner ad and attaches a click handler to the calculate button. That handler parses the fields,
 * discounts the payments to a present value, adds the trade-in, and writes the amount and an
 * explanatory sentence back to the screen. The options menu starts the other calculator screens
 * and forwards this screen's intent extras to each one.
 */
package com.syralor.autocalc;

import android.content.Context;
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

/**
 * Extends autocalc, the activity the home menu item opens, and calls its onCreate before setting
 * up its own layout.
 */
public class affordable extends autocalc {

	/**
	 * Only the button and the var_ EditTexts are read or written after setup; the S_ views get
	 * only the font.
	 */
	private TextView S_amountafford;
	private TextView S_term;
	private TextView S_monthlypay1;
	private TextView S_interestpay1;
	private EditText var_monthlypay1;
	private EditText var_interestpay1;
	private TextView S_tradein;
	private EditText var_tradein;
	private EditText var_term;
	private TextView var_amountafford;
	private TextView var_affordexplain;
	private TextView var_affordexplain2;
	private Button buttoncalc;
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow, or those lookups find
        // no views.
        setContentView(R.layout.affordablelayout);
        
     // Look up the various keys in this view
        S_amountafford = (TextView)findViewById(R.id.S_amountafford);
        S_term = (TextView)findViewById(R.id.S_term);
        S_monthlypay1 = (TextView)findViewById(R.id.S_monthlypay1);
        S_interestpay1 = (TextView)findViewById(R.id.S_interestpay1);
        var_monthlypay1 = (EditText)findViewById(R.id.var_monthlypay1);
        var_interestpay1 = (EditText)findViewById(R.id.var_interestpay1);
        S_tradein = (TextView)findViewById(R.id.S_tradein);
        var_tradein = (EditText)findViewById(R.id.var_tradein);
        var_term = (EditText)findViewById(R.id.var_term);
        var_amountafford = (TextView)findViewById(R.id.var_amountafford);
        var_affordexplain = (TextView)findViewById(R.id.var_affordexplain);
        var_affordexplain2 = (TextView)findViewById(R.id.var_affordexplain2);
        buttoncalc = (Button)findViewById(R.id.buttoncalc);
        
        // HELVETICA.TTF in current assets folder
    	Typeface myTypeface = Typeface.createFromAsset(getAssets(),"Helvetica.ttf");

    	// Apply font family to all TextView/Button etc. fields on this screen
    	 S_amountafford.setTypeface(myTypeface);
    	 S_term.setTypeface(myTypeface);
    	 S_monthlypay1.setTypeface(myTypeface);
    	 S_interestpay1.setTypeface(myTypeface);
         buttoncalc.setTypeface(myTypeface);
         var_monthlypay1.setTypeface(myTypeface);
         // The defaults are 450 per month, 4.5 percent and 48 months, with select-all on focus so
         // typing replaces them; the trade-in gets no default, so it starts empty and takes the
         // no-trade-in branch.
         var_monthlypay1.setText(String.valueOf(450));
         var_monthlypay1.setSelectAllOnFocus(true);
       
         var_interestpay1.setTypeface(myTypeface);
         var_interestpay1.setText(String.valueOf(4.5));
        var_interestpay1.setSelectAllOnFocus(true);
         var_term.setTypeface(myTypeface);
         var_term.setText(String.valueOf(48));
         var_term.setSelectAllOnFocus(true);
         var_amountafford.setTypeface(myTypeface);
         var_affordexplain.setTypeface(myTypeface);
         var_affordexplain2.setTypeface(myTypeface);
    	 S_tradein.setTypeface(myTypeface);
    	 var_tradein.setTypeface(myTypeface);
         
    	 // Create an ad
	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

	    // Lookup the LinearLayout that hosts the ad
	    LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout2);

	    // Add the adView to it
	    layout.addView(adView);

	    // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
        
        
        // Listen for button CLICKS
        buttoncalc.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick (View v) {
            	try {
            	 // An empty field counts as 0. Any other text must parse as a number, or
            	 // parseDouble throws NumberFormatException, which the end of this handler reports.
            	 Double var_monthpay1 = 0.0;
         	     if (var_monthlypay1.getText().toString().length() == 0) {
         		    var_monthpay1 = 0.0;
         	          } else {
         	        	var_monthpay1 = Double.parseDouble(var_monthlypay1.getText().toString());
         	        }
         	      Double var_interpay1 = 0.0;
          	     if (var_interestpay1.getText().toString().length() == 0) {
          		  var_interpay1 = 0.0;
          	       } else {
          	    	var_interpay1 = Double.parseDouble(var_interestpay1.getText().toString());
          	    	// Turns the annual percentage into a monthly fraction: 4.5 / 12 = 0.375, then
          	    	// / 100 = 0.00375, which is the rate r the formula below expects.
          	    	var_interpay1 = var_interpay1/12.0;
          	    	var_interpay1 = var_interpay1/100.0;
          	        }
          	     Double var_term2 = 0.0;
            	     if (var_term.getText().toString().length() == 0) {
            		  var_term2 = 0.0;
            	       } else {
            	    	// The term is parsed as a double, so a fractional month count is accepted
            	    	// and used as the exponent as entered.
            	    	var_term2 = Double.parseDouble(var_term.getText().toString());
            	        }
            	
            	        // Groups thousands and always shows two decimals, so 1234.5 prints as
            	        // "1,234.50" and a term of 48 prints as "48.00" in the sentence.
            	        NumberFormat df = new DecimalFormat("###,##0.00");
            	        
            	        Double var_presentval = 0.0;
            		        	if (var_tradein.getText().toString().length() == 0) {
            	                	Double var_tradein2 = 0.0;
            	                	// Present value of an annuity: pay / (r / (1 - (1+r)^-n)). For
            	                	// 450 at r = 0.00375 over n = 48, (1.00375)^-48 ≈ 0.83555 and
            	                	// the divisor ≈ 0.022803, giving ≈ 19,734. A rate of 0 makes
            	                	// the divisor 0/0, so then the payments are simply added up. A
            	                	// term of 0 makes the divisor infinite, so only the trade-in remains.
            	                	var_presentval = var_tradein2 + var_monthpay1/ ( var_interpay1/ (1.0 - (Math.pow( (1.0+var_interpay1), (-var_term2) ))));
            	                	// An empty rate field or an entry of 0 both leave exactly 0.0
            	                	// after the two divisions, so the exact comparison catches
            	                	// them and replaces the line above.
            	                	if (var_interpay1 == 0) var_presentval = var_tradein2 + var_monthpay1 * var_term2;
            	                	// The explanation goes to var_affordexplain, and the bare
            	                	// amount goes to var_amountafford.
            	                	var_affordexplain.setText("If you want to pay $"+ df.format(var_monthpay1)+" per month over "+ df.format(var_term2)+" months with no trade-in, you can afford to finance $"+ df.format(var_presentval) +". Remember that this value includes the value of the new car plus taxes and dealer fees assessed during purchase.");
            	                	var_amountafford.setText("$"+ df.format(var_presentval));
            	         	           } else {
            	              	        	Double var_tradein2 = 0.0;
            	       	           	     	// The trade-in is parsed only when its field holds
            	       	           	     	// text, and non-numeric text jumps to the catch block.
            	       	           	     	// It is added as a lump sum, so a trade-in of 3000
            	       	           	     	// with the default inputs gives about 22,734.
            	       	           	     	var_tradein2 = Double.parseDouble(var_tradein.getText().toString());
            	       	           	     	var_presentval = var_tradein2+ var_monthpay1/ ( var_interpay1/ (1.0 - (Math.pow( (1.0+var_interpay1), (-var_term2) ))));
            	       	           	     	// Same zero-rate replacement as in the no-trade-in
            	       	           	     	// branch, here with the parsed trade-in added.
            	       	           	     	if (var_interpay1 == 0) var_presentval = var_tradein2 + var_monthpay1 * var_term2;
            	       	           	     	var_affordexplain.setText("If you want to pay $"+ df.format(var_monthpay1)+" per month over "+ df.format(var_term2)+" months with a trade-in valued at $"+df.format(var_tradein2)+", you can afford to finance $"+ df.format(var_presentval) +". Remember that this value includes the value of the new car plus taxes and dealer fees assessed during purchase.");
            	       	           	     	var_amountafford.setText("$"+ df.format(var_presentval));
            	    	        	  }	      	    	        

            	
                // The keyboard is hidden only after a successful calculation, because a parse
                // error skips straight to the catch block.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(buttoncalc.getApplicationWindowToken(), 0);
            	} catch (NumberFormatException e) {
            		// Text such as a lone "." is no number: say so instead of crashing.
            		Toast.makeText(affordable.this, "Please enter a valid number in each field.", Toast.LENGTH_SHORT).show();
            	}
           }
        });

     }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    // Both screens inflate the same menu resource, so every menu item can be chosen from here.
	    inflater.inflate(R.menu.menu_all, menu);
	    // Returning true lets the menu be shown.
	    return true;
	}	
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The extras this screen was started with are passed on unchanged; amortize reads
    	// "Amount", "Months" and "Interest" from them, so forwarding keeps the loan figures on the
    	// next screen.
    	Bundle extras = getIntent().getExtras();
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.home: // Home button has been selected.
        	Intent intent1 = new Intent(this, autocalc.class);
        	intent1.putExtras(extras);
            startActivity(intent1);
            break;
        case R.id.amortize:
          	// Amortize button has been selected.
        	Intent intent2 = new Intent(this, amortize.class);
        	intent2.putExtras(extras);
            startActivity(intent2);
            break;
        case R.id.gascosts:
          	// Gas calculator button has been selected.
        	Intent intent3 = new Intent(this, gas_costs.class);
        	intent3.putExtras(extras);
            startActivity(intent3);
            break;
        case R.id.affordable:
          	// Affordability button has been selected.
        	final Intent intent4 = new Intent(this, affordable.class);
        	intent4.putExtras(extras);
            startActivity(intent4);
            break;
        case R.id.payoff:
          	// Payoff button has been selected.
        	final Intent intent5 = new Intent(this, payoff.class);
        	intent5.putExtras(extras);
            startActivity(intent5);
            break;
        // The settings item forwards the same extras as every other item.
        case R.id.settings:
          	// Settings button has been selected.
        	final Intent intent6 = new Intent(this, settings.class);
        	intent6.putExtras(extras);
            startActivity(intent6);
            break;      
        default:
            break;
        }
        // Returns true for every item, including ids the switch does not match.
        return true;
    }    

}
