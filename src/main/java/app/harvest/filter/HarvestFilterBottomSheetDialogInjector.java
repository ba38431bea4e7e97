package app.harvest.filter;

/**
 * Cast target for the component in HarvestFilterBottomSheetDialogBase's field injection.
 */
public interface HarvestFilterBottomSheetDialogInjector {}
