/*
 * When isIndoSv is true, which it is by default, setLinkIp installs a TIndo in GameCanvas.t and
 * sets GameCanvas.linkIP and the mSystem.listServer table, replacing any earlier values.
 */
package VelteRel;

import CLib.mSystem;

import Main.GameCanvas;

import Model.TIndo;

public class IndoServer {
  public static boolean isIndoSv = true;

  public static  void setLinkIp(){
    if (isIndoSv) {
      GameCanvas.t = new TIndo();
      GameCanvas.linkIP = "http://portal.example/srvip_konoha";
      // Each row holds a display name followed by its host.
      mSystem.listServer = new String[][]{{"Pilih Server Lain","local.servers.example"},{"Konoha","konoha.servers.example"}};
    }
  }

}
