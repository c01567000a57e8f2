package de.lorbevik.business.android.aldi_at_ahead.domain.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class InputValidator {

    @Inject
    public InputValidator() {

    }

    /**
     * Returns true if the passed sequence consists only of letters, digits, whitespace and the allowed symbols.
     *
     * @param inputSequence the sequence to be tested
     * @return true in case the sequence only contains allowed characters, false otherwise
     */
    public static boolean isValid(CharSequence inputSequence) {
        // The whole sequence must match, and the class is repeated with *, so an empty sequence is
        // valid while any single character outside the class makes it invalid.
        String regex = "^[a-zA-Z0-9áéíöüóúőűčšžćđçœâêîôûàèòùìïëä" +
                "ßÁÉÍÖÜÓÚŐŰČŠŽĆĐÇŒÂÊÎÔÛÀÈÒÙÏËÌÄ" +
                "ẞēėęĒĘĖŸÿŪūĪįĮøōõoØŌÕæãåāÆÃÅĀśŚŁłźżŹŻÑñŃń!@#$%^&*" +
                "()_+=\\s\\[\\]{};':\"|,.<>/?°§\"-~€\u2764\ufe0f]*$";
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(inputSequence);
        return matcher.matches();
    }
}
