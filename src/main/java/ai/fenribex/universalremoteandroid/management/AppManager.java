/*
 * Keeps one premium flag, false at start, that every class receiving this singleton reads and
 * writes.
 */
package ai.fenribex.universalremoteandroid.management;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Premium state shared by every screen that Hilt injects it into; the billing observers set it.
 */
@Singleton
public class AppManager {
  private boolean premiumAccount = false;

  @Inject
  public AppManager() {
  }

  public boolean isPremiumAccount() {
    return premiumAccount;
  }

  public void setPremiumAccount(boolean premiumAccount) {
    this.premiumAccount = premiumAccount;
  }
}
