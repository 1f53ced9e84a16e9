package com.syralor.autocalc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphView.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

/**
 * Draws amortization charts for a loan whose amount, term in months and periodic rate arrive as
 * Intent extras.
 */
public class amortize extends autocalc {
    /** Called when the activity is first created. */
	

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amortizelayout);
        
        // Grab the finance parameters for the loan from the intent extras
          Bundle extras = getIntent().getExtras(); 
          // Bundle.getDouble returns 0.0 for a missing key. Interest is used as a per-month
          // fraction such as 0.00375, not as a percentage, because it is compounded once per month
          // of the term.
          Double var_presentval = extras.getDouble("Amount");
          Double var_term = extras.getDouble("Months");
          Double var_interest = extras.getDouble("Interest");
          
          // Monthly payment for the loan
          Double var_pay = var_presentval* Math.pow( (1+var_interest), (var_term) )* (-var_interest/ (1.0 - (Math.pow( (1+var_interest), (var_term) ))));
          // A rate of 0 makes the line above 0/0, so the amount is then split evenly over the months.
          if (var_interest == 0) var_pay = var_presentval / var_term;
          
          // The arrays are sized from the truncated month count while the loop compares against
          // the double, so Months must be a whole number.
          int month_count = var_term.intValue();
          double xLevel = 0;
          
          // Get graph values for Interst, Balance, and Principal outstanding  
          GraphViewData[] interest = new GraphViewData[month_count];
	      GraphViewData[] balance = new GraphViewData[month_count];
	      GraphViewData[] principal = new GraphViewData[month_count];
	      
	      
	      // Generate graph values as function of months
	      for (int ii = 0; ii < var_term; ii++){ 
	    	  	// x runs from 1 to n so the first payment plots at month 1.
	    	  	xLevel = xLevel +1.0;
	    	  	
	    	  	// Interest paid
	    	  	Double yLevel0 = Math.abs(var_presentval* Math.pow((1.0+var_interest), ii)- var_pay*((1.0-Math.pow((1.0+var_interest), (ii)))/(1.0-(1.0+var_interest)) ))*var_interest  ;
	    	  	
	    	  	// Balance remaining
	    	  	Double yLevel1 = var_presentval* Math.pow((1.0+var_interest), ii)- var_pay*((1.0-Math.pow((1.0+var_interest), (ii)))/(1.0-(1.0+var_interest)));
	    	  	// At a rate of 0 both lines above are 0/0: no interest accrues and each payment comes off the balance.
	    	  	if (var_interest == 0) { yLevel0 = 0.0; yLevel1 = var_presentval - var_pay*ii; }
	    	  	
	    	  	// Principal paid
	    	  	Double yLevel2 = Math.abs(var_pay)-yLevel0;
	    	  	
	    	  	balance[ii] = new GraphViewData(xLevel, yLevel1);
	    	  	interest[ii] = new GraphViewData(xLevel, yLevel0);
	    	  	principal[ii] = new GraphViewData(xLevel, yLevel2);
	      }
	      
	      // Define the data series for each graph
	      GraphViewSeries interestSeries = new GraphViewSeries("Interest", Color.rgb(200, 50, 0), interest);
	      GraphViewSeries principalSeries = new GraphViewSeries("Principal", Color.rgb(90, 250, 0), principal);
	      GraphViewSeries balanceSeries = new GraphViewSeries("Principal", null, balance);
	      
	      LineGraphView intgraphView = new LineGraphView(this, "Principal/Interest Per Monthly Payment of $"+String.format("%.2f",var_pay));
	      intgraphView.addSeries(principalSeries);
	      intgraphView.addSeries(interestSeries); // data
	      
	      intgraphView.setShowLegend(true);
	      intgraphView.setLegendWidth(100f);
	      LinearLayout intlayout = (LinearLayout) findViewById(R.id.graph1);
	      intlayout.addView(intgraphView);
	      
	      LineGraphView ponegraphView = new LineGraphView(this, "Principal Value (Amount Financed) Remaining");
	      ponegraphView.addSeries(balanceSeries);
	      LinearLayout ponelayout = (LinearLayout) findViewById(R.id.graph2);
	      ponelayout.addView(ponegraphView);
      

    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_all, menu);
	    return true;
	}	
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        case R.id.settings:
          	// Settings button has been selected.
        	final Intent intent6 = new Intent(this, settings.class);
        	intent6.putExtras(extras);
            startActivity(intent6);
            break;      
        default:
            break;
        }
        return true;
    }	

}
