/*
 * Gson fills these classes from the autocomplete JSON by field name, hence the snake_case names
 * place_id and structured_formatting.
 */
package pe.velsatro.android.api.google;

import java.util.ArrayList;
import java.util.List;

/**
 * An autocomplete answer: the places predicted, best first.
 */
public class PlacePredictions {

    /**
     * Starts as an empty list, so an answer without a predictions key still iterates as empty.
     */
    public List<Prediction> predictions = new ArrayList<>();

    public static class Prediction {

        public String description;

        public String place_id;

        public StructuredFormatting structured_formatting;
    }

    public static class StructuredFormatting {

        public String main_text;

        public String secondary_text;
    }
}
