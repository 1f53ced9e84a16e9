package com.syralor.autocalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Activity screen;

    /** Opens a screen as the loan screen's menu does, with the default loan as extras. */
    static <T extends Activity> T open(Class<T> screenClass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("Amount", 20000.0).putExtra("Months", 48.0).putExtra("Interest", 0.00375);
        return Robolectric.buildActivity(screenClass, intent).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesTheLoanPayment() {
        screen = Robolectric.buildActivity(autocalc.class).setup().get();
        type(R.id.var_amount, "20000");
        type(R.id.var_months, "48");
        type(R.id.var_interest, "4.5");
        type(R.id.var_downpayment, "5000");
        type(R.id.var_tax, "6");
        type(R.id.var_dealerfees, "500");
        type(R.id.var_insurance, "600");
        screen.findViewById(R.id.buttoncalc).performClick();

        // 15000 left after the down payment + 6% of 20000 + 500 fees = 16700 financed
        assertEquals("$380.82", shown(R.id.var_payment));
        assertEquals("$18,279.27", shown(R.id.var_totalpayments));
        assertEquals("$1,579.27", shown(R.id.var_interestpaid));
        assertEquals("$480.82", shown(R.id.var_payment2));
    }

    @Test
    public void zeroRateSplitsEvenlyWithTaxOnTheReducedAmountAndNoInsurance() {
        screen = Robolectric.buildActivity(autocalc.class).setup().get();
        type(R.id.var_amount, "20000");
        type(R.id.var_months, "50");
        type(R.id.var_interest, "0");
        type(R.id.var_downpayment, "5000");
        type(R.id.var_tax, "6");
        type(R.id.var_dealerfees, "500");
        ((RadioButton) screen.findViewById(R.id.option2)).setChecked(true);
        screen.findViewById(R.id.buttoncalc).performClick();

        // 15000 * 1.06 + 500 = 16400 over 50 months
        assertEquals("$328.00", shown(R.id.var_payment));
        assertEquals("$16,400.00", shown(R.id.var_totalpayments));
        assertEquals("$0.00", shown(R.id.var_interestpaid));
        assertEquals("N/A", shown(R.id.var_payment2));
    }
}
