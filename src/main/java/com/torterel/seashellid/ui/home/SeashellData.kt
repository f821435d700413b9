/*
 * Wraps one Seashell so it travels as a single value.
 */
package com.torterel.seashellid.ui.home

import com.torterel.seashellid.data.remote.model.Seashell

data class SeashellData(val data: Seashell)
