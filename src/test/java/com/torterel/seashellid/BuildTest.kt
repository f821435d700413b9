package com.torterel.seashellid

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.torterel.seashellid.databinding.DialogTickedBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The packaged resources carry the committed R ids: a committed binding finds its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildTest {
    @Test
    fun committedBindingInflatesWithCommittedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DialogTickedBinding.inflate(LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.Theme_PearsBase)))
        assertEquals(R.id.text_result, binding.textResult.id)
        assertEquals("com.torterel.seashellid:layout/dialog_ticked", context.resources.getResourceName(R.layout.dialog_ticked))
    }
}
