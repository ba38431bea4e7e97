package com.talderix.introscreensample;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The intro screen module's mapper. The module has no data binding layouts, so it maps none and
 * answers null (or 0) for every lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
