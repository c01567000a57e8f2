// Cases of ProductDetailsPageTest (src/test/java/.../product_details_page) that still fail: they go back into that
// class as they are (its open(), textContaining() and imports, plus EditText, EditorInfo)
// and need a quantityInCarts(code) helper: the one of ProductListTest, best added to ShopScreens for both.
    @Test
    public void productFromItsListShowsPriceAndStockAndTheAddButtonPutsItIntoTheCart() {
        ProductDetailsPageFragment page = open("Getränke", "Mineralwasser still", "4001");
        ShopScreens.waitUntil("the price", () -> textContaining(page.requireView(), "0,19"));
        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        assertTrue("in stock: the basket button takes the product", basket.findViewById(R.id.add_button).isEnabled());

        basket.findViewById(R.id.add_button).performClick();

        ShopScreens.waitUntil("the water in the cart", () -> quantityInCarts("4001") == 1);
    }

    @Test
    public void typedQuantityBeyondTheOrderLimitShowsTheStockWarningAndStaysWithinIt() {
        ProductDetailsPageFragment page = open("Obst & Gemüse", "Bio-Bananen", "1001");
        ShopScreens.waitUntil("the product shown", () -> textContaining(page.requireView(), "1,79"));
        EditText counter = ShopScreens.find(page.requireView(), BigBasketButton.class).findViewById(R.id.label);

        counter.requestFocus();
        counter.setText("50");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);

        ShopScreens.waitUntil("the stock warning", () -> textContaining(page.requireView(), "nicht vorrätig"));
        assertTrue(quantityInCarts("1001") <= 10);
    }
