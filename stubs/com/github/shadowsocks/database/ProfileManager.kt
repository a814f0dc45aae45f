// Stand-in for the shadowsocks profile database: profiles are kept in memory for the process.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var nextId = 1L

    @Synchronized
    fun createProfile(profile: Profile = Profile()): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    @Synchronized
    fun updateProfile(profile: Profile) {
        profiles[profile.id] = profile
    }

    @Synchronized
    fun getProfile(id: Long): Profile? = profiles[id]

    @Synchronized
    fun getActiveProfiles(): List<Profile>? = profiles.values.toList()
}
