/*
 * Shows the rectangle's formulas under the title "Rectangle Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularRectangleActivity extends FormularActivity {
    public FormularRectangleActivity() {
        super("Rectangle Formulas", R.string.formulas_rectangle);
    }
}
