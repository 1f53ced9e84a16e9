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
 * Screen that compares how long a loan takes to pay off at the current monthly payment and at a
 * second one, and how much interest the second payment saves.
 */
public class payoff extends autocalc {
	private TextView S_amountremain;
	private TextView S_interestpay;
	private TextView S_monthlypay;
	private TextView S_monthlypay2;
	private TextView S_currenttime;
	private TextView S_newtime;
	private TextView S_interestsavings;
	
	private EditText var_amountremain;
	private EditText var_interestpay;
	private EditText var_monthlypay;
	private EditText var_monthlypay2;
	private TextView var_currenttime;
	private TextView var_newtime;
	private TextView var_interestsavings;
	private TextView var_payoffexplain;
	
	private Button buttoncalc;
	
	 // Called when the activity is first created. 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.payofflayout);
	    
	    // Initialize titles
	    S_amountremain =  (TextView)findViewById(R.id.S_amountremain);
	    S_interestpay = (TextView)findViewById(R.id.S_interestpay);
	    S_monthlypay =  (TextView)findViewById(R.id.S_monthlypay);
	    S_monthlypay2 =  (TextView)findViewById(R.id.S_monthlypay2);
	    S_currenttime = (TextView)findViewById(R.id.S_currenttime);
	    S_newtime = (TextView)findViewById(R.id.S_newtime);
	    S_interestsavings = (TextView)findViewById(R.id.S_interestsavings);
	    
	    
	    // initialize edit text controls
	    var_amountremain = (EditText)findViewById(R.id.var_amountremain);
	    var_interestpay = (EditText)findViewById(R.id.var_interestpay);
	    var_monthlypay = (EditText)findViewById(R.id.var_monthlypay);
	    var_monthlypay2 = (EditText)findViewById(R.id.var_monthlypay2);
	    
	    buttoncalc = (Button)findViewById(R.id.buttoncalc);
	    
	    // initialize text
	    var_currenttime = (TextView)findViewById(R.id.var_currenttime);
	    var_newtime = (TextView)findViewById(R.id.var_newtime);
	    var_interestsavings = (TextView)findViewById(R.id.var_interestsavings);
	    var_payoffexplain = (TextView)findViewById(R.id.var_payoffexplain);
	    
	    // load the custom font
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
        // change text fonts
        S_amountremain.setTypeface(tf1);
        S_interestpay.setTypeface(tf1);
        S_monthlypay.setTypeface(tf1);
        S_monthlypay2.setTypeface(tf1);
        S_currenttime.setTypeface(tf1);
        S_newtime.setTypeface(tf1);
        S_interestsavings.setTypeface(tf1);
        
        var_amountremain.setTypeface(tf1);
        // These starting values match the fallbacks the click handler uses when a field is left
        // empty.
        var_amountremain.setText(String.valueOf(20000));
        // Selecting all on focus lets a typed value replace the default instead of being appended
        // to it.
        var_amountremain.setSelectAllOnFocus(true);
        var_interestpay.setTypeface(tf1);
        var_interestpay.setText(String.valueOf(4.50));
        var_interestpay.setSelectAllOnFocus(true);
        var_monthlypay.setTypeface(tf1);
        var_monthlypay.setText(String.valueOf(450));
        var_monthlypay.setSelectAllOnFocus(true);
        var_monthlypay2.setTypeface(tf1);
        var_monthlypay2.setText(String.valueOf(550));
        var_monthlypay2.setSelectAllOnFocus(true);
        
        // Change text fonts
        buttoncalc.setTypeface(tf1);
        var_currenttime.setTypeface(tf1);
        var_newtime.setTypeface(tf1);
        var_interestsavings.setTypeface(tf1);
        var_payoffexplain.setTypeface(tf1);
        
        
    
		// Create the AdView, add it to the layout and load a request.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// The banner is added at run time, so the layout must contain a LinearLayout with id
		// linearLayout2.
		LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout2);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
		
	    
	    // Add buttonlisteners
	    buttoncalc.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				try {
				Double amount;
				Double interest;
				Double pay1;
				Double pay2;
				

				//if text field is not empty, get value, otherwise use a default #
				if (var_amountremain.getText().toString().length() == 0){
					amount = 20000.0;
				} else {
					amount = Double.parseDouble(var_amountremain.getText().toString());
				}
				if (var_interestpay.getText().toString().length() == 0){
					// The field holds an annual percentage; dividing by 12 and by 100 gives the
					// monthly rate as a fraction, so 4.5 becomes 0.00375.
					interest = 4.5 / 12 / 100;//convert to monthly
				} else {
					interest = Double.parseDouble(var_interestpay.getText().toString()) / 12 / 100;
				}
				if (var_monthlypay.getText().toString().length() == 0){
					pay1 = 450.0;
				} else {
					pay1 = Double.parseDouble(var_monthlypay.getText().toString());
				}
				if (var_monthlypay2.getText().toString().length() == 0){
					pay2 = 550.0;
				} else {
					pay2 = Double.parseDouble(var_monthlypay2.getText().toString());
				}
				// A payment that does not exceed the month's interest never pays the note off.
				if (pay1 <= interest*amount || pay2 <= interest*amount) {
					Toast.makeText(payoff.this, "Each payment must be more than the monthly interest of $"+String.format("%.2f",interest*amount)+".", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Months to repay amount at payment A and monthly rate r: n = -ln(1 - r*amount/A)
				// / ln(1 + r). With the defaults r*amount is 75, so 550 gives about 39.2 months.
				// A rate of 0 gives 0/0 here, so then the months are amount / A.
				Double Monthsnew = - Math.log(1-(interest*amount)/pay2) / Math.log(1+interest);
				// The same formula at the current payment: 450 with the defaults gives about 48.7
				// months.
				Double Monthsold = - Math.log(1-(interest*amount)/pay1) / Math.log(1+interest);		
				if (interest == 0) { Monthsnew = amount/pay2; Monthsold = amount/pay1; }
				// Months stay fractional in the arithmetic; only the display rounds them to whole
				// numbers.
				var_currenttime.setText( String.format("%.0f",Monthsold) + " Months");
				var_newtime.setText( String.format("%.0f",Monthsnew) + " Months");
				// Both schedules repay the same principal, so the difference in total paid is the
				// interest saved. With the defaults that is about 48.71*450 - 39.17*550, roughly
				// $377.
				Double savings = (Monthsold*pay1 - Monthsnew*pay2);
				
				// Always two decimals with grouping separators, so 1234.5 shows as 1,234.50.
				NumberFormat formatter = new DecimalFormat("###,##0.00");
				var_interestsavings.setText("$" + formatter.format(savings));
				
				Double sooneramount = (pay2-pay1);
				Double soonerdate = (Monthsold-Monthsnew); // the amount of time sooner in months
				var_payoffexplain.setText("By paying $"+String.format("%.2f",sooneramount)+" more per month, you will pay off the note on your car "+
						String.format("%.0f",soonerdate)+" months (or "+String.format("%.1f",(soonerdate/12))+" years) sooner, yielding savings of $"+
						formatter.format(savings)+ " in interest you would have payed.");
				
				//close keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				// Dismisses the soft keyboard once the results have been written.
				imm.hideSoftInputFromWindow(buttoncalc.getApplicationWindowToken(), 0);
				} catch (NumberFormatException e) {
					// Text such as a lone "." is no number: say so instead of crashing.
					Toast.makeText(payoff.this, "Please enter a valid number in each field.", Toast.LENGTH_SHORT).show();
				}
			}
		});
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
    	 // Only the extras this activity was started with are forwarded; the values typed on this
    	 // screen are not added to them.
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

        // Choosing this same screen starts a new instance on top of the current one.
        case R.id.payoff: //switch to the payoff page and remember what the values were
            Intent activity_open_d = new Intent(this, payoff.class);
            activity_open_d.putExtras(bundle1); //passes the field values forward
            startActivity(activity_open_d);
            break;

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
