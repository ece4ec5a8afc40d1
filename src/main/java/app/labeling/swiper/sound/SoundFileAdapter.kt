/*
 * Shows a list of SessionItem rows whose control button toggles its selected state when tapped,
 * and drives each row's animator through partial-bind payloads. A full bind only attaches a new
 * click listener. A payload bind reads the first payload as a Bundle: a "play" key sets the
 * animator duration from its int and starts the animator, and a "stop" key marks the control
 * selected and pauses the animator.
 */
package app.labeling.swiper.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dradavia.labeling.R
import com.dradavia.labeling.databinding.ItemSoundFileBinding
import domain.model.session.SessionItem

class SoundFileAdapter(
    private val onPlayClick: (position: Int, isStart: Boolean) -> Unit
) : ListAdapter<SessionItem, SoundFileViewHolder>(
    SoundItemDiffCallback()
) {

    override fun onBindViewHolder(holder: SoundFileViewHolder, position: Int) {
        val item = getItem(position)
        val btnListener = app.labeling.swiper.sound.PlayButtonClickListener(holder)
        holder.binding.controllBtn.setOnClickListener(btnListener)
    }

    override fun onBindViewHolder(
        holder: SoundFileViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and a payload that is not a Bundle throws
            // ClassCastException here.
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("play")) {
                val shorter = bundle.getInt("play")
                holder.animator.duration = shorter.toLong()
                holder.animator.start()
            } else if (bundle.containsKey("stop")) {
                holder.setControlSelected(true)
                holder.animator.pause()
            }
        } else {
            // An empty payload list means a full rebind, which replaces the click listener.
            onBindViewHolder(holder, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundFileViewHolder {
        val itemBinding = ItemSoundFileBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sound_file, parent, false)
        )
        return SoundFileViewHolder(itemBinding, onPlayClick)
    }

    private class PlayButtonClickListener(
        private val holder: SoundFileViewHolder
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (v != null) {
                // Flips the selection, so a selected control is cleared and an unselected one is
                // set.
                if (v.isSelected)
                    holder.setControlSelected(false)
                else
                    holder.setControlSelected(true)
            }
        }
    }
}
