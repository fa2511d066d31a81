/*
 * Shows the rectangular solid's formulas, titled "Rectangular Solid Formulas", using
 * FormularActivity's shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularRectangularSolidActivity extends FormularActivity {
    public FormularRectangularSolidActivity() {
        super("Rectangular Solid Formulas", R.string.formulas_rectangular_solid);
    }
}
