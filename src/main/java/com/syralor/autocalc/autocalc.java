package com.syralor.autocalc;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Loan payment screen. All inputs are read as text and parsed only when the calculate button or a
 * menu item is used.
 */
public class autocalc extends Activity {
private EditText var_amount;
private EditText var_months;
private EditText var_interest;
private EditText var_tax;
private EditText var_downpayment;
private EditText var_insurance;
private TextView var_dealerfees;

private TextView var_payment;
private TextView var_interestpaid;
private TextView var_totalpayments;
private TextView var_payment2;

private TextView S_amount;
private TextView S_months;
private TextView S_interest;
private TextView S_tax;
private TextView S_insurance;
private TextView S_dealerfees;
private TextView S_payment;
private TextView S_payment2;
private TextView S_downpayment;
private TextView S_totalpayments;
private TextView S_interestpaid;
private Button buttoncalc;
private RadioButton rb1;
private RadioButton rb2;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		
		
		var_amount = (EditText) findViewById (R.id.var_amount);
		var_months = (EditText) findViewById (R.id.var_months);
		var_interest = (EditText) findViewById (R.id.var_interest);
		buttoncalc = (Button) findViewById (R.id.buttoncalc);
		var_payment = (TextView) findViewById (R.id.var_payment);
		var_tax = (EditText) findViewById (R.id.var_tax);
		var_insurance = (EditText) findViewById (R.id.var_insurance);
		var_payment2 = (TextView) findViewById (R.id.var_payment2);
		S_amount = (TextView) findViewById (R.id.S_amount);
		S_months = (TextView) findViewById (R.id.S_months);
		S_interest = (TextView) findViewById (R.id.S_interest);
		S_tax = (TextView) findViewById (R.id.S_tax);
		S_payment = (TextView) findViewById (R.id.S_payment);
		S_payment2 = (TextView) findViewById (R.id.S_payment2);
		S_insurance = (TextView) findViewById (R.id.S_insurance);
		var_downpayment = (EditText) findViewById (R.id.var_downpayment);
		S_downpayment = (TextView) findViewById (R.id.S_downpayment);
		S_totalpayments = (TextView) findViewById (R.id.S_totalpayments);
		var_totalpayments = (TextView) findViewById (R.id.var_totalpayments);
		S_interestpaid = (TextView) findViewById (R.id.S_interestpaid);
		var_interestpaid = (TextView) findViewById (R.id.var_interestpaid);
		S_dealerfees = (TextView) findViewById (R.id.S_dealerfees);
		var_dealerfees = (TextView) findViewById (R.id.var_dealerfees);
		rb1 = (RadioButton) findViewById (R.id.option1);
		rb2 = (RadioButton) findViewById (R.id.option2);

		String fonttouse = "Helvetica.ttf";

		Typeface tf1 = Typeface.createFromAsset(getAssets(), fonttouse);
		
		var_amount.setTypeface(tf1);
		// Starting values are a 20000 loan over 48 months at 4.5 percent. String.valueOf(4.50)
		// puts "4.5" in the field.
		var_amount.setText(String.valueOf(20000));  // default loan amount
		var_amount.setSelectAllOnFocus(true);
		var_months.setTypeface(tf1);
		var_months.setSelectAllOnFocus(true);
		var_months.setText(String.valueOf(48));	// default for months
		var_interest.setTypeface(tf1);
		var_interest.setSelectAllOnFocus(true);
		var_interest.setText(String.valueOf(4.50));	// default value for interest
		buttoncalc.setTypeface(tf1);
		var_payment.setTypeface(tf1);
		var_tax.setTypeface(tf1);
		var_tax.setSelectAllOnFocus(true);
		var_insurance.setTypeface(tf1);
		var_insurance.setSelectAllOnFocus(true);
		var_payment2.setTypeface(tf1);
		S_amount.setTypeface(tf1);
		S_months.setTypeface(tf1);
		S_interest.setTypeface(tf1);
		S_tax.setTypeface(tf1);
		S_payment.setTypeface(tf1);
		S_payment2.setTypeface(tf1);
		S_insurance.setTypeface(tf1);
		S_downpayment.setTypeface(tf1);
		var_downpayment.setTypeface(tf1);
		var_downpayment.setSelectAllOnFocus(true);
		var_totalpayments.setTypeface(tf1);
		S_totalpayments.setTypeface(tf1);
		var_interestpaid.setTypeface(tf1);
		S_interestpaid.setTypeface(tf1);
		var_dealerfees.setTypeface(tf1);
		var_dealerfees.setSelectAllOnFocus(true);
		S_dealerfees.setTypeface(tf1);

     // Create the adView
	  AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

      LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout1);

      // Add the adView to it
      layout.addView(adView);

      // Initiate a generic request to load it with an ad
      AdRequest request = new AdRequest();
      adView.loadAd(request);

		        
        buttoncalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	try {
    // Main button click
            	
            	Double Amount, Months, Interest;
            	
            	// Loan amount
        		if (var_amount.getText().toString().length()==0) {
        			// An empty field counts as zero. Text that Double.parseDouble cannot read
        			// throws NumberFormatException, which the end of this handler reports.
        			Amount=0.00;
        		}else{
        			Amount = Double.parseDouble(var_amount.getText().toString()); }
        		
        		// Loan length in months
        		if (var_months.getText().toString().length()==0) {
        			Months=0.00;
        		}else {
        			Months = Double.parseDouble(var_months.getText().toString()); }
        		
        		// Interest rate
        		if (var_interest.getText().toString().length()==0) {
        			// Interest holds the monthly rate as a fraction: the annual percent divided by
        			// 12, then by 100, so 4.5 becomes 0.00375. A zero rate leads to the NaN branch
        			// below.
        			Interest=0.00;
        		} else
        		{ Interest = (((Double.parseDouble(var_interest.getText().toString())) /12)/100); }
        		
        		// Down payment
        		Double Amount1;
        		if (var_downpayment.getText().toString().length()==0) {
        			Amount1 = Amount; // amount unaffected, no downpayment
        		} else {
        		Double Downpayment = Double.parseDouble(var_downpayment.getText().toString());
        		// The down payment comes off before tax, so the tax step can use either the full
        		// price or the reduced one.
        		Amount1 = Amount - Downpayment;	// subtract down payment from loan amount
        		 Toast.makeText(autocalc.this, "Remember to set sales tax correctly, some states calculate sales tax on total value of vehicle, others don't tax trade-ins, etc.", Toast.LENGTH_SHORT).show();
        		}
        		
        		// Sales tax
        		Double Amount2;
        		if (var_tax.getText().toString().length()==0) {
        			Amount2 = Amount1; // amount is unaffected
        		} else {
        		Double Tax = Double.parseDouble(var_tax.getText().toString())/100;
        		// With a 20000 price, 5000 down and 6 percent tax, this gives 15000 + 1200 =
        		// 16200. If rb2 is checked it becomes 15000 + 900 = 15900.
        		Amount2 = Amount1 + (Tax * Amount);	// tax on the full price
        		if ( rb2.isChecked())
        		{
        		Amount2 = Amount1 + (Tax * Amount1);	// tax only on the amount left after the down payment
        		}
        		}
             
    // Dealer fees

        		Double Amount3;
        		if (var_dealerfees.getText().toString().length()==0) {
        			Amount3 = Amount2; // nothing changes
        		} else {
        			Double Dealerfees = Double.parseDouble(var_dealerfees.getText().toString());
        			// Fees are added after tax, so they are never taxed.
        			Amount3 = Amount2 + Dealerfees;
        		}
        		
        // now Amount3 is the total financed, including tax and dealer fees
        		
        	Double payment = Amount3 * ( Interest/(1-(Math.pow((1+Interest),-Months))) );
    		// The line above is the amortized payment Amount3*r/(1-(1+r)^-n). For 20000 at 0.00375
    		// over 48 months it is about 456.07.
    		Double paymentr = payment;
    		
    		// no interest gives NaN, so split the amount evenly over the months
    		if ( Double.isNaN(payment) ){
    			// A zero rate makes the payment 0/0, which is NaN. If Months is also 0 this
    			// division gives NaN or Infinity. Zero months with a nonzero rate already gives
    			// Infinity, not NaN, so it skips this branch.
    			paymentr = Amount3 / Months;
    		}
        	
        	Double totalpayments = paymentr * Months;
        	// For the 456.07 example this is about 21891 paid in total and about 1891 in interest.
        	Double interestpaid = totalpayments - Amount3;
        		
        // Print out paymentr in decimal format
        		NumberFormat formatter = new DecimalFormat("###,##0.00");
        		
        		// The pattern groups thousands and always shows two decimals, so 21891.2 prints as
        		// "21,891.20".
        		var_payment.setText("$" + formatter.format(paymentr));
        		var_totalpayments.setText("$" + formatter.format(totalpayments));
        		var_interestpaid.setText("$" + formatter.format(interestpaid));
        		
    // Payment with insurance included
        		
        		if (var_insurance.getText().toString().length()==0) {
        			
        			var_payment2.setText("N/A");
        			
        		} else {
        		// The insurance entry is divided by 6 to get a monthly share, so 600 adds 100 to
        		// each payment.
        		Double Insurance = (Double.parseDouble(var_insurance.getText().toString())/6);
        		Double paymentwithins1 = paymentr + Insurance;
          	  	// "%.2f" adds no thousands separators, unlike the formatter used above.
          	  	var_payment2.setText("$" + String.format( "%.2f", paymentwithins1 ));
        		
        		Toast.makeText(autocalc.this, "Don't forget gas and maintenance costs! (See menu item to calculate)", Toast.LENGTH_SHORT).show();
        		}
        		
        	    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE); 
        		// Hides the keyboard so the results are not covered after a calculation.
        		imm.hideSoftInputFromWindow(buttoncalc.getApplicationWindowToken(), 0);
            	} catch (NumberFormatException e) {
            		// Text such as a lone "." is no number: say so instead of crashing.
            		Toast.makeText(autocalc.this, "Please enter a valid number in each field.", Toast.LENGTH_SHORT).show();
            	}
            }
        });

    } // end OnCreate
    
    
   	
     public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_all, menu);
        return true;
    }

    
    /**
     * Works the loan out again for the other screens. The defaults for empty fields differ from
     * the button's zeros, and tax is always applied to the full amount before the down payment,
     * whatever the radio buttons say.
     */
    public boolean onOptionsItemSelected (MenuItem item) {
    	try {
 	    Double Amount, Months, Interest;
		
	    // Loan amount	
		if (var_amount.getText().toString().length()==0) {
			Amount=20000.00; // default
		}else{
			Amount = Double.parseDouble(var_amount.getText().toString()); }
		// Loan length in months
		if (var_months.getText().toString().length()==0) {
			Months=48.00;
		}else {
			Months = Double.parseDouble(var_months.getText().toString()); }
		// Interest rate
		if (var_interest.getText().toString().length()==0) {
			// 0.00375 is the 4.5 percent default turned into a monthly fraction, as in the button
			// handler.
			Interest=0.00375;
		} else
		{ Interest = (((Double.parseDouble(var_interest.getText().toString())) /12)/100); }
		// Sales tax
		if (var_tax.getText().toString().length()==0) {
			// amount is unaffected
		} else {
		Double Tax = Double.parseDouble(var_tax.getText().toString())/100;
		Amount = Amount + (Tax * Amount);
		}
		// Down payment
		if (var_downpayment.getText().toString().length()==0) {
			// amount is unaffected
		} else {
		Double Downpayment = Double.parseDouble(var_downpayment.getText().toString());
		Amount = Amount - Downpayment;	// subtract down payment from loan amount
		}
		// Dealer fees
		if (var_dealerfees.getText().toString().length()==0) {
			// nothing changes
		} else {
			Double Dealerfees = Double.parseDouble(var_dealerfees.getText().toString());
			Amount = Amount + Dealerfees;
		}
		
		// bundle up shared values, for passing between screens in menu
	    			Bundle bundle1 = new Bundle();
	
	    			// The other screens read these keys. "Interest" is the monthly fraction, not
	    			// the percent typed in.
	    			bundle1.putDouble("Amount", Amount);
	    			bundle1.putDouble("Months", Months);
	    			bundle1.putDouble("Interest", Interest);	
    
 		// Each case sends the same bundle. An unmatched id starts nothing but still returns true.
 		switch (item.getItemId()) {
          case R.id.home:
	    			// Home starts a new autocalc with the current values rather than going back to
	    			// an existing one.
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
    	} catch (NumberFormatException e) {
    		// An unreadable field opens no screen; the user is told why.
    		Toast.makeText(this, "Please enter a valid number in each field.", Toast.LENGTH_SHORT).show();
    	}
 		return true;
      }

    

} // end autocalc
