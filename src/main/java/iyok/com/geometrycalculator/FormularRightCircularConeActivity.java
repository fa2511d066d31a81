/*
 * Shows the right circular cone's formulas, titled "Right Circular Cone Formulas", using
 * FormularActivity's shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularRightCircularConeActivity extends FormularActivity {
    public FormularRightCircularConeActivity() {
        super("Right Circular Cone Formulas", R.string.formulas_right_circular_cone);
    }
}
