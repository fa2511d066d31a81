/*
 * Shows the ellipse's formulas under the title "Ellipse Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularEllipseActivity extends FormularActivity {
    public FormularEllipseActivity() {
        super("Ellipse Formulas", R.string.formulas_ellipse);
    }
}
