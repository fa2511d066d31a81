/*
 * Shows the equilateral triangle's formulas, titled "Equilateral Triangle Formulas", using
 * FormularActivity's shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularEquilateralTriangleActivity extends FormularActivity {
    public FormularEquilateralTriangleActivity() {
        super("Equilateral Triangle Formulas", R.string.formulas_equilateral_triangle);
    }
}
