/*
 * Robolectric tests that type values into each calculator screen, click its calculate button and
 * compare the formatted text it shows, plus the message on unreadable input and the settings
 * screen's store link. Every test first sets the screen field, which type and shown then read. The
 * static open, also called by MenuTest and AmortizeTest, opens a screen with the default loan as
 * extras so screens that read them start from a known loan.
 */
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Activity screen;

    /** Opens a screen as the loan screen's menu does, with the default loan as extras. */
    static <T extends Activity> T open(Class<T> screenClass) {
        // The extras are put as doubles, written 20000.0 and 48.0, because getDoubleExtra gives
        // its default for an int value; 0.00375 is 4.5% a year as a monthly fraction.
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

    @Test
    public void gasCosts() {
        screen = open(gas_costs.class);
        type(R.id.var_milesperyear, "12000");
        type(R.id.var_milespergal, "25");
        type(R.id.var_gasprices, "3.50");
        screen.findViewById(R.id.buttoncalc).performClick();

        // 12000 miles at 25 miles per gallon is 480 gallons, times 3.50 is 1680 a year and 140 a
        // month; 480 is 1680 less the 1200 the same miles cost at 35 miles per gallon, and 168 is
        // 10% of 1680.
        assertEquals("$1,680.00", shown(R.id.var_annualgas));
        assertEquals("$140.00", shown(R.id.var_monthlygas));
        assertEquals("$480.00", shown(R.id.var_savings10));
        assertEquals("$168.00", shown(R.id.var_savings10percent));
    }

    @Test
    public void affordabilityWithAndWithoutTradeIn() {
        screen = open(affordable.class);
        type(R.id.var_monthlypay1, "450");
        type(R.id.var_interestpay1, "4.5");
        type(R.id.var_term, "48");
        screen.findViewById(R.id.buttoncalc).performClick();
        // 19733.82 is what 450 a month repays over 48 months at 0.00375 a month: 450 × (1 -
        // 1.00375^-48) / 0.00375.
        assertEquals("$19,733.82", shown(R.id.var_amountafford));
        assertEquals("If you want to pay $450.00 per month over 48.00 months with no trade-in, you can afford"
                + " to finance $19,733.82. Remember that this value includes the value of the new car plus"
                + " taxes and dealer fees assessed during purchase.", shown(R.id.var_affordexplain));

        type(R.id.var_tradein, "3000");
        screen.findViewById(R.id.buttoncalc).performClick();
        // The trade-in is added straight on: 19733.82 + 3000.
        assertEquals("$22,733.82", shown(R.id.var_amountafford));
        assertEquals("If you want to pay $450.00 per month over 48.00 months with a trade-in valued at"
                + " $3,000.00, you can afford to finance $22,733.82. Remember that this value includes the"
                + " value of the new car plus taxes and dealer fees assessed during purchase.",
                shown(R.id.var_affordexplain));

        // At 0% the payments are simply added up.
        type(R.id.var_interestpay1, "0");
        screen.findViewById(R.id.buttoncalc).performClick();
        // 450 × 48 = 21600 plus the 3000 trade-in still typed; clearing the trade-in then gives
        // 21600, so an empty field counts as no trade-in.
        assertEquals("$24,600.00", shown(R.id.var_amountafford));
        type(R.id.var_tradein, "");
        screen.findViewById(R.id.buttoncalc).performClick();
        assertEquals("$21,600.00", shown(R.id.var_amountafford));
    }

    @Test
    public void payoffFromTypedValuesDefaultsAndZeroRate() {
        screen = open(payoff.class);
        type(R.id.var_amountremain, "10000");
        type(R.id.var_interestpay, "6");
        type(R.id.var_monthlypay, "300");
        type(R.id.var_monthlypay2, "400");
        screen.findViewById(R.id.buttoncalc).performClick();
        // At 0.005 a month, paying off 10000 at 300 takes -ln(1 - 0.005 × 10000 / 300) /
        // ln(1.005), about 36.56 months, shown as 37, and at 400 about 26.77, shown as 27; 257.42
        // is about 300 × 36.56 less 400 × 26.77, so the savings use the unrounded months.
        assertEquals("37 Months", shown(R.id.var_currenttime));
        assertEquals("27 Months", shown(R.id.var_newtime));
        assertEquals("$257.42", shown(R.id.var_interestsavings));
        // 10 months is 37 - 27, and 0.8 years is 10 / 12 to one decimal.
        assertEquals("By paying $100.00 more per month, you will pay off the note on your car 10 months"
                + " (or 0.8 years) sooner, yielding savings of $257.42 in interest you would have payed.",
                shown(R.id.var_payoffexplain));

        // An empty amount falls back to 20000.
        type(R.id.var_amountremain, "");
        type(R.id.var_monthlypay, "450");
        type(R.id.var_monthlypay2, "550");
        screen.findViewById(R.id.buttoncalc).performClick();
        // 20000 at 450 and at 550 takes about 50.39 and 40.23 months, shown as 50 and 40, so
        // months are rounded to the nearest whole month, not up.
        assertEquals("50 Months", shown(R.id.var_currenttime));
        assertEquals("40 Months", shown(R.id.var_newtime));
        assertEquals("$545.88", shown(R.id.var_interestsavings));

        // At 0% the months are the amount over the payment, and nothing is saved.
        type(R.id.var_interestpay, "0");
        type(R.id.var_monthlypay, "400");
        type(R.id.var_monthlypay2, "500");
        screen.findViewById(R.id.buttoncalc).performClick();
        // 20000 / 400 = 50 and 20000 / 500 = 40.
        assertEquals("50 Months", shown(R.id.var_currenttime));
        assertEquals("40 Months", shown(R.id.var_newtime));
        assertEquals("$0.00", shown(R.id.var_interestsavings));

        // 6% of 20000 is 100 a month, so a 100 payment never pays the note off.
        type(R.id.var_interestpay, "6");
        type(R.id.var_monthlypay, "100");
        screen.findViewById(R.id.buttoncalc).performClick();
        // A payment equal to the interest is refused too, so each payment must be strictly above
        // it.
        assertEquals("Each payment must be more than the monthly interest of $100.00.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableNumberShowsAMessageOnEachScreen() {
        Class<?>[] screens = {autocalc.class, gas_costs.class, affordable.class, payoff.class};
        // Each field is paired by index with the screen in screens; a lone dot cannot be read as a
        // number.
        int[] fields = {R.id.var_interest, R.id.var_milespergal, R.id.var_term, R.id.var_monthlypay};
        for (int i = 0; i < screens.length; i++) {
            screen = open(screens[i].asSubclass(Activity.class));
            type(fields[i], ".");
            screen.findViewById(R.id.buttoncalc).performClick();
            assertEquals(screens[i].getSimpleName(), "Please enter a valid number in each field.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsButtonOpensTheStoreListing() {
        screen = open(settings.class);
        screen.findViewById(R.id.imageButton1).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.syralor.autocalc", started.getDataString());

        // Without an app for market: links the screen says so and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the Intent, as for this market: link, and the screen must show the
        // toast instead of failing.
        screen.findViewById(R.id.imageButton1).performClick();
        assertEquals("No app store is installed to open this app's listing.", ShadowToast.getTextOfLatestToast());
    }
}
