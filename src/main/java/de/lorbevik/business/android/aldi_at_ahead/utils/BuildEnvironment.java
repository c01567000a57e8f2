package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * This is an Enum Class for storing the different types of Environment the user can have in the application.
 */
public enum BuildEnvironment {

    /**
     * TEST1 = Test Environment.
     */
    TEST1("TEST1"),
    /**
     * TEST2 = Test Environment.
     */
    TEST2("TEST2"),
    /**
     * QA1 = QA Environment.
     */
    QA1("QA1"),
    /**
     * QA2 = QA Environment.
     */
    QA2("QA2"),
    /**
     * PROD = Production Environment.
     */
    PROD("PROD"),
    /**
     * HOTFIX = HOTFIX Environment.
     */
    HOTFIX("HOTFIX"),
    /**
     * MOCK = MOCK Environment.
     */
    MOCK("MOCK");

    /**
     * This variable holds the different environment types.
     */
    private final String environmentType;

    /**
     * Constructor for creating BuildEnvironment Enum Object.
     *
     * @param type The environment type.
     */
    BuildEnvironment(String type) {
        // Each stored value equals its constant's name, so get() and name() return the same text.
        this.environmentType = type;
    }

    /**
     * @return It returns the environment type.
     */
    public String get() {
        return environmentType;
    }
}
