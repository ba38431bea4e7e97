/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package app.arcgis.offline;

public interface LayerListener {
}
