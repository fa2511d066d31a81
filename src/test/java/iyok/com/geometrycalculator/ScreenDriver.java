package iyok.com.geometrycalculator;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Drives a calculator screen as a person does: types into its fields by name ("a", "angle_b",
 * "serface" for edit_a, edit_angle_b, edit_serface), presses its buttons and reads the fields and
 * the alert.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenDriver {
    /** The calculators in menu order, and the formula screen of each. */
    static final Class<?>[] CALCULATORS = {
            RightTriangleActivity.class, NormalTriangleActivity.class, EquilateralTriangleActivity.class,
            SquareActivity.class, RectangleActivity.class, ParallelogramActivity.class,
            TrapezoidActivity.class, CircleActivity.class, EllipseActivity.class,
            RectangularSolidActivity.class, CubeActivity.class, RightCircularCylinderActivity.class,
            SphereActivity.class, RightCircularConeActivity.class, RectangularPyramidActivity.class};
    static final Class<?>[] FORMULAS = {
            FormularRightTriangleActivity.class, FormularNormalTriangleActivity.class,
            FormularEquilateralTriangleActivity.class, FormularSquareActivity.class,
            FormularRectangleActivity.class, FormularParallelogramActivity.class,
            FormularTrapezoidActivity.class, FormularCircleActivity.class, FormularEllipseActivity.class,
            FormularRectangularSolidActivity.class, FormularCubeActivity.class,
            FormularRightCircularCylinderActivity.class, FormularSphereActivity.class,
            FormularRightCircularConeActivity.class, FormularRectangularPyramidActivity.class};

    Activity screen;

    static Activity start(Class<?> activity) {
        return Robolectric.buildActivity(activity.asSubclass(Activity.class)).setup().get();
    }

    void open(Class<?> calculator) {
        screen = start(calculator);
    }

    EditText field(String name) {
        int id = screen.getResources().getIdentifier("edit_" + name, "id", screen.getPackageName());
        return screen.findViewById(id);
    }

    /** Presses Clear, types "name=value ..." and presses Calculate. */
    void calculate(String given) {
        screen.findViewById(R.id.button_clear).performClick();
        for (String pair : given.isEmpty() ? new String[0] : given.split(" ")) {
            String[] nameValue = pair.split("=");
            field(nameValue[0]).setText(nameValue[1]);
        }
        screen.findViewById(R.id.button_calculate).performClick();
    }

    /** Calculates from the given fields and checks the fields filled in, "name=value ...". */
    void solve(String given, String expected) {
        calculate(given);
        for (String pair : expected.split(" ")) {
            String[] nameValue = pair.split("=");
            assertEquals(given + ": " + nameValue[0], nameValue[1], field(nameValue[0]).getText().toString());
        }
    }

    /** Calculates from the given fields and checks that an alert with this message comes up. */
    void refuse(String given, String message) {
        calculate(given);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(given, alert != null && alert.isShowing());
        assertEquals(given, message, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
    }
}
