// The first case of MaintenanceModeTest (src/test/java, same path) as it runs from the start; it replaces
// maintenanceOpensItsPageInsteadOfTheApp there once the manifest declares lifecycle-process's provider
// (README-start.md). Imports to add there: android.app.Activity, testing.StartChain.

    /** The start runs the check: the process lifecycle starts with the splash and calls its onAppStart. */
    @Test
    public void maintenanceOpensItsPageInsteadOfTheApp() throws Exception {
        activated("true");
        Activity splash = StartChain.launch();

        Intent[] next = new Intent[1];
        ShopScreens.waitUntil("the maintenance page", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(MaintenanceWebViewActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        assertTrue(splash.isFinishing());
        MaintenanceWebViewActivity maintenance = Robolectric.buildActivity(MaintenanceWebViewActivity.class, next[0]).setup().get();
        WebView webView = maintenance.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
