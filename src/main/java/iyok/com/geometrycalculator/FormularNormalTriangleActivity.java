/*
 * Shows the general triangle's formulas, titled "Triangle Formulas", using FormularActivity's
 * shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularNormalTriangleActivity extends FormularActivity {
    public FormularNormalTriangleActivity() {
        super("Triangle Formulas", R.string.formulas_normal_triangle);
    }
}
