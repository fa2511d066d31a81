/*
 * Shows the cube's formulas under the title "Cube Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularCubeActivity extends FormularActivity {
    public FormularCubeActivity() {
        super("Cube Formulas", R.string.formulas_cube);
    }
}
