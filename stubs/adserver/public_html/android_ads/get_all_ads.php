[
  {"name": "Photo Frames", "image": "photo_frames.png", "link": "com.example.photoframes"},
  {"name": "Music Player", "image": "music_player.png", "link": "com.example.musicplayer"},
  {"name": "Voice Changer", "image": "voice_changer.png", "link": "com.example.voicechanger"}
]
