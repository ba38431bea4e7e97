package app.license;

/**
 * Hilt component holder
 */
public interface HiltComponentHolder {
}
