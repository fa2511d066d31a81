/*
 * Shows the right circular cylinder's formulas, titled "Right Circular Cylinder Formulas", using
 * FormularActivity's screen.
 */
package iyok.com.geometrycalculator;

public class FormularRightCircularCylinderActivity extends FormularActivity {
    public FormularRightCircularCylinderActivity() {
        super("Right Circular Cylinder Formulas", R.string.formulas_right_circular_cylinder);
    }
}
