/*
 * When isUsa_server is true, setLinkIp writes three shared settings: a new TE into GameCanvas.t,
 * the address into GameCanvas.linkIP and the server table into mSystem.listServer. With the flag
 * at its default false, the call changes nothing.
 */
package SelraNex;

import CLib.mSystem;

import Main.GameCanvas;

import Model.TE;

public class Usa_Server {
    public static boolean isUsa_server = false;

    public static  void setLinkIp(){
        if (isUsa_server) {
            GameCanvas.t = new TE();
            GameCanvas.linkIP = "http://online.example/srvip/us.php";
            // Each row holds a display name followed by its address.
            mSystem.listServer = new String[][]{{"Fire Dragon","203.0.113.10"},{"Sky Dragon","203.0.113.20"}};
        }
    }
}
