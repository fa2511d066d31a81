/*
 * Shows the circle's formulas under the title "Circle Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularCircleActivity extends FormularActivity {
    public FormularCircleActivity() {
        super("Circle Formulas", R.string.formulas_circle);
    }
}
