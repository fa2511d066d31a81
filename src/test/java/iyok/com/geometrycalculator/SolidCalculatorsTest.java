/*
 * Drives the rectangular solid, cube, cylinder, sphere, cone and rectangular pyramid calculators
 * through ScreenDriver's solve() and refuse(). Each shape is solved from its direct inputs and
 * then from every other input set that includes a volume or surface, with expected values checked
 * at three decimals. The refusals cover too few inputs, zero or negative values, and combinations
 * the screen will not solve. "serface" is the id suffix of the surface field.
 */
package iyok.com.geometrycalculator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Expected values come from the geometry; π-sized values are worked out to three decimals (2π =
 * 6.283, 6π = 18.85, 4π = 12.566, 4π/3 = 4.189, 12π = 37.699, 15π = 47.124).
 */
public class SolidCalculatorsTest extends ScreenDriver {
    @Test
    public void rectangularSolidFromItsEdges() {
        open(RectangularSolidActivity.class);
        // The surface is 2(2·3 + 2·4 + 3·4) = 52 and the volume is 2·3·4 = 24.
        solve("h=2 l=3 w=4", "serface=52 volume=24");
    }

    @Test
    public void rectangularSolidFromTheVolumeAndItsErrors() {
        open(RectangularSolidActivity.class);
        // w = 24 / (2·3) = 4, and the surface is then worked out from all three edges.
        solve("h=2 l=3 volume=24", "w=4 serface=52");
        solve("h=2 w=4 volume=24", "l=3 serface=52");
        solve("l=3 w=4 volume=24", "h=2 serface=52");
        // With all three edges present, the typed volume of 99 is replaced by 24.
        solve("h=2 l=3 w=4 volume=99", "volume=24");
        // The surface is never an input.
        refuse("h=2 l=3 serface=52", "Not enough data for calculation.");
        // A zero edge gets the non-positive message, which asks for 3 values.
        refuse("h=2 l=0 w=4", "Please set a non-zero value and set 3 values.");
        // An unparsable edge here gets "Not enough data", not the plane shapes' correct-data
        // message.
        refuse("h=2 l=3 w=.", "Not enough data for calculation.");
    }

    @Test
    public void cubeFromTheEdge() {
        open(CubeActivity.class);
        // 6·2² = 24 and 2³ = 8.
        solve("a=2", "serface=24 volume=8");
    }

    @Test
    public void cubeFromSurfaceOrVolumeAndItsErrors() {
        open(CubeActivity.class);
        // a = √(54 / 6) = 3, and on the next line a = ∛27 = 3.
        solve("serface=54", "a=3 volume=27");
        solve("volume=27", "a=3 serface=54");
        // The edge wins, so both typed results are worked out again.
        solve("a=2 serface=1 volume=1", "serface=24 volume=8");
        refuse("volume=0", "Please set a non-zero value and set 3 values.");
        refuse("a=.", "Not enough data for calculation.");
    }

    @Test
    public void cylinderFromHeightAndRadius() {
        open(RightCircularCylinderActivity.class);
        // The surface is 2πr² + 2πrh = 2π + 4π = 6π = 18.85, and the volume is πr²h = 2π.
        solve("h=2 r=1", "serface=18.85 volume=6.283");
    }

    @Test
    public void cylinderFromEveryOtherPairAndItsErrors() {
        open(RightCircularCylinderActivity.class);
        // The inputs carry extra digits so that r = √(2π / 2π) comes out exactly as "1".
        solve("h=2 volume=6.2831853", "r=1 serface=18.85");
        // 2πr² + 4πr = 6π has r = 1 as its positive root.
        solve("h=2 serface=18.8495559", "r=1 volume=6.283");
        solve("r=1 volume=6.2831853", "h=2 serface=18.85");
        solve("r=1 serface=18.8495559", "h=2 volume=6.283");
        // A surface and a volume without any length are refused with their own message.
        refuse("serface=18.85 volume=6.283", "Can not calculate in this condition.");
        refuse("h=0 r=1", "Please set a non-zero value and set 2 values.");
        refuse("h=2", "Not enough data for calculation.");
        refuse("h=2 r=.", "Not enough data for calculation.");
    }

    @Test
    public void sphereFromTheRadius() {
        open(SphereActivity.class);
        // At r = 1, 4πr² = 4π and 4πr³ / 3 = 4.189.
        solve("r=1", "serface=12.566 volume=4.189");
    }

    @Test
    public void sphereFromSurfaceOrVolumeAndItsErrors() {
        open(SphereActivity.class);
        // r = √(S / 4π) = √(4π / 4π) = 1.
        solve("serface=12.5663706", "r=1 volume=4.189");
        // A new surface typed over the one in the focused field wins over the radius worked out
        // from the old one.
        field("serface").setText("50.2654825");
        screen.findViewById(R.id.button_calculate).performClick();
        // 50.2654825 is 16π, so r = √(16π / 4π) = 2.
        assertEquals("2", field("r").getText().toString());
        solve("volume=4.1887902", "r=1 serface=12.566");
        refuse("r=-1", "Please set a non-zero value and set 3 values.");
        refuse("r=.", "Not enough data for calculation.");
    }

    @Test
    public void coneFromHeightAndRadius() {
        open(RightCircularConeActivity.class);
        // slant height 5, lateral surface π·3·5
        solve("h=4 r=3", "serface=47.124 volume=37.699");
    }

    @Test
    public void coneFromEveryOtherPairAndItsErrors() {
        open(RightCircularConeActivity.class);
        // r = √(3V / πh) = √(36π / 4π) = 3, and the surface is the lateral πr√(r² + h²) = 15π.
        solve("h=4 volume=37.6991118", "r=3 serface=47.124");
        // πr√(r² + 16) = 15π holds at r = 3.
        solve("h=4 serface=47.1238898", "r=3 volume=37.699");
        solve("r=3 volume=37.6991118", "h=4 serface=47.124");
        solve("r=3 serface=47.1238898", "h=4 volume=37.699");
        // A surface and a volume without any length are refused here as well.
        refuse("serface=47.124 volume=37.699", "Can not calculate in this condition.");
        refuse("h=4 r=0", "Please set a non-zero value and set 2 values.");
        refuse("r=3", "Not enough data for calculation.");
        refuse("h=. r=3", "Not enough data for calculation.");
    }

    @Test
    public void rectangularPyramidFromItsEdges() {
        open(RectangularPyramidActivity.class);
        // lwh / 3 = 60 / 3 = 20.
        solve("h=3 l=4 w=5", "volume=20");
    }

    @Test
    public void rectangularPyramidFromTheVolumeAndItsErrors() {
        open(RectangularPyramidActivity.class);
        // w = 3V / (hl) = 60 / 12 = 5.
        solve("h=3 l=4 volume=20", "w=5");
        solve("h=3 w=5 volume=20", "l=4");
        solve("l=4 w=5 volume=20", "h=3");
        refuse("h=3 l=4 w=0", "Please set a non-zero value and set 3 values.");
        refuse("h=3 l=4 w=.", "Not enough data for calculation.");
    }
}
