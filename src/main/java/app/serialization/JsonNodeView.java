package app.serialization;

/**
 * Adds two getters for the current content to both inherited interfaces.
 */
public interface JsonNodeView extends o9.c_2, o9.a_2 {
    q9.b_2 getObjectContent();
    JsonElement getElementContent();
}
