package com.alretia.jidao.server;

import com.google.gson.JsonObject;

/** Tests only: the stand-in's billing answers unpaid, and only a test may set a team to paid. */
public final class StubBilling {
    private StubBilling() {
    }

    /** Paid: the team's service runs one more year (car limit from the seed); unpaid: never bought. */
    public static void setTeamPaid(StubServer server, String teamId, boolean paid) {
        synchronized (server) {
            JsonObject team = State.find(server.state().teams, "teamId", teamId);
            if (paid) team.addProperty("paidUntil", System.currentTimeMillis() + 365 * State.DAY);
            else team.remove("paidUntil");
        }
    }
}
