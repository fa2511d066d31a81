/*
 * Runs checks over every calculator in CALCULATORS using ScreenDriver. The picture and the
 * formulas menu item must each start the formula screen at the same index in FORMULAS. Clear must
 * empty the form, and the first focus change after a result must empty it once. Answers must
 * survive a German default locale, and the up arrow must finish each screen. Two helpers fill
 * every focusable EditText with 1 and check that the fields are empty and back in NORMAL_COLOR.
 */
package iyok.com.geometrycalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every calculator screen shares: formulas, Clear, clearing on focus, and the up arrow. */
public class ShapeScreensTest extends ScreenDriver {
    /**
     * This is the background colour of a field that holds no answer: grey at alpha 100. A field
     * filled by Calculate takes a different colour, which fillEveryFieldAndCalculate looks for.
     */
    static final int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    @Test
    public void pictureAndMenuItemOpenTheShapesFormulas() {
        // CALCULATORS and FORMULAS share their indices, so shape pairs each calculator with its
        // own formula screen.
        for (int shape = 0; shape < CALCULATORS.length; shape++) {
            Activity calculator = start(CALCULATORS[shape]);
            calculator.findViewById(R.id.imageView).performClick();
            // getNextStartedActivity takes the intent off the queue, so reading it here keeps the
            // menu click's intent separate.
            Intent byPicture = shadowOf(calculator).getNextStartedActivity();
            shadowOf(calculator).clickMenuItem(R.id.formulas);
            Intent byMenu = shadowOf(calculator).getNextStartedActivity();
            assertEquals(FORMULAS[shape].getName(), byPicture.getComponent().getClassName());
            assertEquals(FORMULAS[shape].getName(), byMenu.getComponent().getClassName());

            // Each formula screen is started directly rather than followed from the captured
            // intent.
            AppCompatActivity formulas = (AppCompatActivity) start(FORMULAS[shape]);
            assertTrue(formulas.getSupportActionBar().getTitle().toString().endsWith("Formulas"));
            String text = ((TextView) formulas.findViewById(R.id.text)).getText().toString();
            assertFalse(text.isEmpty());
            // Only the cube's text is compared exactly; the other shapes just need a non-empty
            // text and a title ending in "Formulas".
            if (formulas instanceof FormularCubeActivity) {
                assertEquals("Surface = 6a²\nVolume = a³", text);
            }
        }
    }

    @Test
    public void clearEmptiesEveryFieldAndGivesBackItsNormalColour() {
        for (Class<?> calculator : CALCULATORS) {
            open(calculator);
            // Filling every field with 1 gives each form an answer, so Clear has something to
            // empty.
            List<EditText> fields = fillEveryFieldAndCalculate();
            screen.findViewById(R.id.button_clear).performClick();
            assertFormEmpty(calculator, fields);
            // Clear also ends the clearing on focus: what is typed next stays.
            fields.get(0).setText("1");
            // A focus change right after a result would empty the form; here Clear came first, so
            // field 0 must keep its 1.
            fields.get(fields.size() - 1).requestFocus();
            assertEquals(calculator.getSimpleName(), "1", fields.get(0).getText().toString());
        }
    }

    @Test
    public void afterAResultTheNextFocusChangeEmptiesTheForm() {
        for (Class<?> calculator : CALCULATORS) {
            open(calculator);
            List<EditText> fields = fillEveryFieldAndCalculate();
            // Moving focus to the last field is the first focus change since Calculate, so it must
            // empty every field and reset its colour.
            fields.get(fields.size() - 1).requestFocus();
            assertFormEmpty(calculator, fields);
            // Only once per result: what is typed next stays.
            fields.get(0).setText("1");
            // A second focus change, with no Calculate in between, must leave the typed 1 in
            // place.
            fields.get(0).requestFocus();
            assertEquals(calculator.getSimpleName(), "1", fields.get(0).getText().toString());
        }
    }

    @Test
    public void answersUnderADecimalCommaCanBeCalculatedAgain() {
        // Each case yields a fractional answer: 10 / 4 = 2.5 twice, 3 × 10 / (3 × 4) = 2.5, 20 /
        // (2 × 4) = 2.5, and √(2π / (8π)) = 0.5 for the cylinder.
        Object[][] cases = {
                {ParallelogramActivity.class, "a=4 area=10", "h", "2.5"},
                {RectangleActivity.class, "a=4 area=10", "b", "2.5"},
                {RectangularPyramidActivity.class, "h=3 l=4 volume=10", "w", "2.5"},
                {RectangularSolidActivity.class, "h=2 l=4 volume=20", "w", "2.5"},
                {RightCircularCylinderActivity.class, "h=8 volume=6.2831853", "r", "0.5"}};
        Locale locale = Locale.getDefault();
        // The default locale applies to the whole JVM, so it is restored in finally to keep later
        // tests out of German formatting.
        Locale.setDefault(Locale.GERMANY);
        try {
            for (Object[] shape : cases) {
                open((Class<?>) shape[0]);
                solve((String) shape[1], shape[2] + "=" + shape[3]);
                // Pressing Calculate again on the filled form reads the shown answer back as
                // input, and the field must still show it with a dot.
                screen.findViewById(R.id.button_calculate).performClick();
                assertEquals(shape[1] + ", again", shape[3], field((String) shape[2]).getText().toString());
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void upArrowLeavesTheScreen() {
        List<Class<?>> screens = new ArrayList<>(Arrays.asList(CALCULATORS));
        // One formula screen is added so the up arrow is also checked through
        // FormularActivity.onOptionsItemSelected, which calls onBackPressed.
        screens.add(FormularCubeActivity.class);
        for (Class<?> screen : screens) {
            Activity activity = start(screen);
            // clickMenuItem returns true when the screen handled the item.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    private static void assertFormEmpty(Class<?> calculator, List<EditText> fields) {
        for (EditText field : fields) {
            assertEquals(calculator.getSimpleName(), "", field.getText().toString());
            // The colour is read through a ColorDrawable cast, so a field with another kind of
            // background fails here with ClassCastException.
            assertEquals(calculator.getSimpleName(), NORMAL_COLOR, ((ColorDrawable) field.getBackground()).getColor());
        }
    }

    /** Types 1 into every field, presses Calculate, and checks that an answer came in its colour. */
    private List<EditText> fillEveryFieldAndCalculate() {
        List<EditText> fields = new ArrayList<>();
        // getFocusables with FOCUS_FORWARD lists views in focus order, so the list's first and
        // last entries are the first and last fields in that order; only EditTexts are kept.
        for (View view : screen.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof EditText) {
                fields.add((EditText) view);
                ((EditText) view).setText("1");
            }
        }
        screen.findViewById(R.id.button_calculate).performClick();
        boolean answered = false;
        for (EditText field : fields) {
            // At least one field, not necessarily every one, must differ from NORMAL_COLOR after
            // Calculate.
            answered |= ((ColorDrawable) field.getBackground()).getColor() != NORMAL_COLOR;
        }
        assertTrue(screen.getClass().getSimpleName(), answered);
        return fields;
    }
}
