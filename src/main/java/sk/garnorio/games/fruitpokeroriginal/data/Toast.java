package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;

/**
 * A toast message: its severity and one to four lines of text. Two toasts with the same severity
 * and lines are equal, so ToastUtils can drop duplicates.
 */
public class Toast {

    public final ToastSeverity severity;
    public final List<String> text;

    public Toast(ToastSeverity severity, String... lines) {
        this.severity = severity;
        this.text = Collections.unmodifiableList(Arrays.asList(lines));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Toast)) return false;
        Toast other = (Toast) o;
        return severity == other.severity && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return 31 * severity.hashCode() + text.hashCode();
    }
}
