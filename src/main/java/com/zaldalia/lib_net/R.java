package com.zaldalia.lib_net;

public final class R {
  private R() {}
}
