#!/bin/bash
# Starts the local stand-ins the program and its tests use, installing the Debian packages that are missing:
# MariaDB with the bus database `autobus` and the workshop database `taller` (user busupdater/busupdater; the
# schemas in src/main/resources/sql are loaded when a database is created), nginx serving /home/taller on
# 127.0.0.1:80 as the workshop's file server (stubs/nginx.conf), aiosmtpd as the SMTP server on 127.0.0.1:2525
# (mails printed to /tmp/aiosmtpd.log), and the bus's permission script (stubs/DarPermisoArchivoDescargado.sh).
# Xvfb is only installed (xvfb-run starts it). Run as root from anywhere; running it again only does what is missing.
set -e
cd "$(dirname "$0")/.."
export DEBIAN_FRONTEND=noninteractive
listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
dbup() { mysqladmin ping --silent >/dev/null 2>&1; }
waitfor() { for i in $(seq 60); do "$@" && return 0; sleep 1; done; echo "timed out: $*" >&2; return 1; }

missing=""
for p in mariadb-server nginx xvfb xauth python3-aiosmtpd; do
    dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q 'ok installed' || missing="$missing $p"
done
if [ -n "$missing" ]; then
    apt-get update
    apt-get install -y --no-install-recommends $missing
fi

# MariaDB: both databases and their user.
if ! dbup; then
    service mariadb start >/dev/null || true
    waitfor dbup
fi
for db in autobus taller; do
    if [ -z "$(mysql -N -e "SHOW DATABASES LIKE '$db'")" ]; then
        mysql -e "CREATE DATABASE $db"
        mysql "$db" < "src/main/resources/sql/$db.sql" || { mysql -e "DROP DATABASE $db"; exit 1; }
    fi
done
for host in localhost 127.0.0.1; do
    mysql -e "CREATE USER IF NOT EXISTS 'busupdater'@'$host' IDENTIFIED BY 'busupdater';
              GRANT ALL PRIVILEGES ON autobus.* TO 'busupdater'@'$host';
              GRANT ALL PRIVILEGES ON taller.* TO 'busupdater'@'$host';"
done

# nginx as the workshop's file server (a Debian default nginx holding port 80 is stopped first).
PIDFILE=/run/bus-updater-workshop-nginx.pid
if ! { [ -s $PIDFILE ] && kill -0 "$(cat $PIDFILE)" 2>/dev/null; }; then
    if listening 80; then
        service nginx stop >/dev/null || true
        waitfor eval '! listening 80'
    fi
    nginx -c "$PWD/stubs/nginx.conf"
fi

# File trees of the workshop and of the bus, and the bus's permission script.
mkdir -p /home/taller /home/autobus
install -D -m 755 stubs/DarPermisoArchivoDescargado.sh \
    /home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh

# SMTP server that prints the mails it receives.
if ! listening 2525; then
    PYTHONUNBUFFERED=1 nohup /usr/bin/python3 -m aiosmtpd -n -l 127.0.0.1:2525 >>/tmp/aiosmtpd.log 2>&1 &
    waitfor listening 2525
fi
echo "Stand-ins running: MariaDB (autobus, taller), nginx on 127.0.0.1:80, SMTP on 127.0.0.1:2525."
