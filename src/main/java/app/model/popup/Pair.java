package app.model.popup;

/**
 * Label and total pair; the constructor leaves code at zero.
 */
public class Pair {
    public int code;
    public String label;
    public int total;

    public Pair(String label, int total) {
        this.label = label;
        this.total = total;
    }

    public String getLabel() {
        return label;
    }
}
