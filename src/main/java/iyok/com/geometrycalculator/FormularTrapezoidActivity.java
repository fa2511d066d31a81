/*
 * Shows the trapezoid's formulas under the title "Trapezoid Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularTrapezoidActivity extends FormularActivity {
    public FormularTrapezoidActivity() {
        super("Trapezoid Formulas", R.string.formulas_trapezoid);
    }
}
