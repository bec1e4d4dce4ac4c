/*
 * Checks how ProductEntity finds a variant by color and size, how it builds its distinct size and
 * color lists from its variants, and how ProductEntity and VariantEntity choose their lowest and
 * highest prices and whether the higher one shows. Each test builds its entities by setting public
 * fields through the two helpers below.
 */
package com.garrivan.domain.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ProductEntityTest {

    /**
     * Gives each variant the image name color + ".jpg", so the color-list test can check that an
     * entry keeps its own variant's image, e.g. "Blue" gives "Blue.jpg"; a null color gives
     * "null.jpg".
     */
    private static VariantEntity variant(String color, String size) {
        VariantEntity v = new VariantEntity();
        v.color = color;
        v.size = size;
        v.image = color + ".jpg";
        return v;
    }

    /**
     * Status 1 is the value under which maxPriceVisible is true below, while 0 makes it false; the
     * variants go into a mutable ArrayList, and a call with no arguments gives a product with no
     * variants.
     */
    private static ProductEntity product(VariantEntity... variants) {
        ProductEntity p = new ProductEntity();
        p.status = 1;
        p.variants = new ArrayList<>(Arrays.asList(variants));
        return p;
    }

    @Test
    public void selectedVariantMatchesColorAndSize() {
        VariantEntity redM = variant("Red", "M");
        VariantEntity blueS = variant("Blue", "S");
        ProductEntity p = product(variant("Red", "S"), redM, blueS);
        assertSame(redM, p.selectedVariant("Red", "M"));
        assertSame(blueS, p.selectedVariant("Blue", "S"));
        // Blue exists only in size S, so Blue/M matches nothing and gives null rather than a near
        // match.
        assertNull(p.selectedVariant("Blue", "M"));
        // A size still unchosen does not pick a sized variant.
        assertNull(p.selectedVariant("Red", null));
    }

    @Test
    public void missingColorOrSizeMatchesVariantsWithoutOne() {
        VariantEntity onlySize = variant(null, "L");
        assertSame(onlySize, product(onlySize).selectedVariant(null, "L"));
        // An empty size is treated like a missing one: a variant whose size is "" is found when
        // the size asked for is null.
        VariantEntity onlyColor = variant("Red", "");
        assertSame(onlyColor, product(onlyColor).selectedVariant("Red", null));
    }

    @Test
    public void sizesAndColorsAreDistinctInOrderOrNull() {
        ProductEntity p = product(variant("Red", "S"), variant("Red", "M"), variant("Blue", "S"));
        // Sizes keep first-seen order with duplicates dropped: S, M, S gives [S, M].
        assertEquals(Arrays.asList("S", "M"), p.allVariantSize());
        ArrayList<ProductVariantImage> colors = p.allVariantColorImage();
        // Red, Red, Blue collapse to two colors, with Blue second.
        assertEquals(2, colors.size());
        assertEquals("Blue", colors.get(1).color);
        assertEquals("Blue.jpg", colors.get(1).image);

        ProductEntity plain = product(variant(null, null));
        // When no variant has a size or a color, both lists are null, not empty.
        assertNull(plain.allVariantSize());
        assertNull(plain.allVariantColorImage());
    }

    @Test
    public void minPriceUsesPromotionOnlyWhileEnabled() {
        ProductEntity p = product();
        p.price = new PriceEntity("20.00", "$");
        p.msrp = new PriceEntity("30.00", "$");
        p.promotion = new ProductEntity.Promotion();
        p.promotion.promotionPrice = new PriceEntity("15.00", "$");
        // The promotion price 15.00 is lower than the price 20.00 but is not used until enabled is
        // set.
        assertSame(p.price, p.minPrice());
        p.promotion.enabled = true;
        assertSame(p.promotion.promotionPrice, p.minPrice());
        assertSame(p.msrp, p.maxPrice());
    }

    @Test
    public void maxPriceShowsOnlyWhenHigherAndOnSale() {
        ProductEntity p = product();
        p.price = new PriceEntity("20.00", "$");
        p.msrp = new PriceEntity("30.00", "$");
        assertTrue(p.maxPriceVisible());
        p.status = 0;
        assertFalse(p.maxPriceVisible());
        p.status = 1;
        p.msrp = new PriceEntity("20.00", "$");
        assertFalse(p.maxPriceVisible());
    }

    @Test
    public void variantPricesAndInventory() {
        VariantEntity v = variant("Red", "M");
        v.price = new PriceEntity("9.99", "$");
        // With no msrp set, maxPrice falls back to price.
        assertSame(v.price, v.maxPrice());
        v.msrp = new PriceEntity("19.99", "$");
        assertSame(v.price, v.minPrice());
        assertSame(v.msrp, v.maxPrice());
        // Inventory starts unset, which counts as no stock; a count of 1 is enough.
        assertFalse(v.hasInventory());
        v.inventory = 1;
        assertTrue(v.hasInventory());
    }
}
