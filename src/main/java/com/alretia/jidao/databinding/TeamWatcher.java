package com.alretia.jidao.databinding;

import androidx.databinding.Observable;

import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * The Team variable of a hand-written binding: re-applies the binding's values on every property
 * change of the bound team, and stops listening to a team that is replaced.
 */
final class TeamWatcher extends Observable.OnPropertyChangedCallback {
    private final Runnable apply;
    Team team;

    TeamWatcher(Runnable apply) {
        this.apply = apply;
    }

    void set(Team newTeam) {
        if (team != null) {
            team.removeOnPropertyChangedCallback(this);
        }
        team = newTeam;
        if (team != null) {
            team.addOnPropertyChangedCallback(this);
        }
        apply.run();
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        apply.run();
    }
}
