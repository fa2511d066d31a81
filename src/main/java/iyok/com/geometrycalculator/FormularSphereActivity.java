/*
 * Shows the sphere's formulas under the title "Sphere Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularSphereActivity extends FormularActivity {
    public FormularSphereActivity() {
        super("Sphere Formulas", R.string.formulas_sphere);
    }
}
