/*
 * Robolectric tests of the options menu the screens share: item i of ITEMS must start SCREENS[i],
 * the loan screen turns its typed fields into Amount, Months and Interest extras, falling back to
 * a default loan when they are empty, and every other screen passes on the extras it was opened
 * with. Started Intents are read from the Robolectric shadow instead of being followed, and some
 * are then used to build the target screen to show it accepts them.
 */
package com.syralor.autocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * ITEMS and SCREENS are read in parallel by index, so both must keep the same order.
     */
    private static final int[] ITEMS = {R.id.home, R.id.amortize, R.id.gascosts, R.id.affordable, R.id.payoff, R.id.settings};
    private static final Class<?>[] SCREENS = {autocalc.class, amortize.class, gas_costs.class, affordable.class, payoff.class, settings.class};

    /** Chooses an item of the screen's options menu, as a tap on it does, and returns the Intent it started. */
    private static Intent choose(Activity screen, int item) {
        // The assertion fails when the menu does not handle an item with this id.
        assertTrue(screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
        // Gives null when the choice started nothing, and takes the Intent off the queue so the
        // next choice is not confused with this one.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void loanScreenSendsTheLoanToAmortize() {
        autocalc screen = Robolectric.buildActivity(autocalc.class).setup().get();
        type(screen, R.id.var_amount, "20000");
        type(screen, R.id.var_months, "60");
        type(screen, R.id.var_interest, "6");
        type(screen, R.id.var_tax, "6");
        type(screen, R.id.var_downpayment, "5000");
        type(screen, R.id.var_dealerfees, "500");
        Intent sent = choose(screen, R.id.amortize);
        // 20000 + 6% tax - 5000 down + 500 fees
        assertEquals(16700.0, sent.getDoubleExtra("Amount", 0), 1e-9);
        assertEquals(60.0, sent.getDoubleExtra("Months", 0), 0);
        // A 6% yearly rate is sent as the monthly fraction 6 / 100 / 12 = 0.005.
        assertEquals(0.005, sent.getDoubleExtra("Interest", 0), 1e-12);

        amortize charts = Robolectric.buildActivity(amortize.class, sent).setup().get();
        assertEquals(1, ((ViewGroup) charts.findViewById(R.id.graph1)).getChildCount());

        // Empty fields send the default loan.
        for (int id : new int[] {R.id.var_amount, R.id.var_months, R.id.var_interest, R.id.var_tax,
                R.id.var_downpayment, R.id.var_dealerfees}) {
            type(screen, id, "");
        }
        sent = choose(screen, R.id.payoff);
        // The default loan is 20000 over 48 months at 0.00375 a month, the same values
        // ScreensTest.open sends.
        assertEquals(20000.0, sent.getDoubleExtra("Amount", 0), 0);
        assertEquals(48.0, sent.getDoubleExtra("Months", 0), 0);
        assertEquals(0.00375, sent.getDoubleExtra("Interest", 0), 0);

        // Unreadable text opens nothing and says why.
        type(screen, R.id.var_months, ".");
        assertEquals(null, choose(screen, R.id.payoff));
        assertEquals("Please enter a valid number in each field.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherScreensForwardTheirExtrasUnchanged() {
        gas_costs screen = ScreensTest.open(gas_costs.class);
        type(screen, R.id.var_milesperyear, "5000");
        Bundle sent = choose(screen, R.id.affordable).getExtras();
        // Exactly the three loan extras are sent; the typed 5000 miles adds nothing to them.
        assertEquals(3, sent.size());
        assertEquals(20000.0, sent.getDouble("Amount"), 0);
        assertEquals(48.0, sent.getDouble("Months"), 0);
        assertEquals(0.00375, sent.getDouble("Interest"), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachItemOfEachScreenOpensTheScreenItNames() {
        for (Class<?> from : SCREENS) {
            Activity screen = ScreensTest.open((Class<Activity>) from);
            for (int i = 0; i < ITEMS.length; i++) {
                Intent sent = choose(screen, ITEMS[i]);
                assertEquals(from.getSimpleName() + " item " + i, SCREENS[i].getName(), sent.getComponent().getClassName());
                assertEquals(0.00375, sent.getDoubleExtra("Interest", 0), 0);
                // Building the target screen from the sent Intent shows it starts with those
                // extras without throwing.
                Robolectric.buildActivity((Class<Activity>) SCREENS[i], sent).setup();
            }
        }
    }
}
