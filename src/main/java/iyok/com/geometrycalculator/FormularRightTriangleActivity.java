/*
 * Shows the right triangle's formulas, titled "Right Triangle Formulas", using FormularActivity's
 * shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularRightTriangleActivity extends FormularActivity {
    public FormularRightTriangleActivity() {
        super("Right Triangle Formulas", R.string.formulas_right_triangle);
    }
}
