package listener;

/** Receives a binding's view clicks by the id its ClickListener was made with. */
public interface ClickHandler {
    void onClick(int id);
}
