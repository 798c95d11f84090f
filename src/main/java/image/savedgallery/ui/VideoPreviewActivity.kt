package image.savedgallery.ui

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.PlayerFabBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Plays the video at "index" of the "data" list that GalleryActivity passes for VIDEO galleries.
 */
class VideoPreviewActivity : AppCompatActivity() {

    private lateinit var binding: PlayerFabBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerFabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val videoUri = intent.getParcelableArrayListExtra<Uri>("data")?.getOrNull(intent.getIntExtra("index", 0))
        player = ExoPlayer.Builder(this).build().also { exoPlayer ->
            binding.player.player = exoPlayer
            videoUri?.let { exoPlayer.setMediaItem(MediaItem.fromUri(it)) }
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
