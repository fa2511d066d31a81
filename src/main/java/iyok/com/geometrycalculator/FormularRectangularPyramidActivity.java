/*
 * Shows the rectangular pyramid's formulas, titled "Rectangular Pyramid Formulas", using
 * FormularActivity's shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularRectangularPyramidActivity extends FormularActivity {
    public FormularRectangularPyramidActivity() {
        super("Rectangular Pyramid Formulas", R.string.formulas_rectangular_pyramid);
    }
}
